/*
 * Saves a checkup report made from the images picked on this screen. Pressing menu item 0 first
 * checks that the grid holds images. It then builds a SaveCheckupMultiRequest and uploads the
 * grid's file paths through FileUploadUseCase. On success it swaps the request's img_list for the
 * uploaded URLs and sends it with addMultiRequest. The reply comes back in onDataResonse, which
 * reports the outcome and, on success, goes home and finishes with RESULT_OK.
 */
package com.norvidor.doctor.activity.personal;

import com.welveto.utils.TimeUtil;
import com.hjq.toast.Toaster;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.personal.request.SaveCheckupMultiRequest;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.mvp.data.entity.FileUpload;
import com.norvidor.xingye.usecase.Bucket;
import com.norvidor.xingye.usecase.FileUploadUseCase;
import com.norvidor.xingye.usecase.UseCase;
import com.norvidor.xingye.usecase.UseCaseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

import model.ImgUrl;

public class UploadReportActivity extends BaseUploadActivity {
	private FileUploadUseCase fileUploadUseCase ;
	public UploadReportActivity(){
		super();
		fileUploadUseCase = new FileUploadUseCase();
	}

	@Override
	public void initState() {
		setTitle("上传报告");
		setTitleBarVisible(true);
		setTitleMenu(0, "保存");
		setTitleBarMenuVisible(false);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		// Only the save reply is handled here; any other result is ignored and leaves the loading
		// indicator as it was.
		if(result!=null && result instanceof SaveCheckupMultiRequest.MultiRequestResult){
			setLoadingVisible(false);
			SaveCheckupMultiRequest.MultiRequestResult multiResult = (
					SaveCheckupMultiRequest.MultiRequestResult) result;
			// A ret_code of 0 counts as success; any other value only shows the failure toast and
			// keeps the screen open, so the user can press save again.
			if (multiResult.ret_code == 0) {
				Toaster.showShort("保存成功");
				// The points toast needs both conditions: task scores not hidden and a positive
				// score, so a task_score of 5 adds a second toast with 5 in it, while 0 adds none.
				if(!EcardListHelper.getInstance().isHideTaskScore() && multiResult.task_score > 0){
					String mess = "恭喜,收获" + multiResult.task_score + "积分～";
					Toaster.showShort(mess);
				}
				ActivityUtils.gotoHomeDoctor(this);
				setResult(RESULT_OK);
				finish();
			} else {
				Toaster.showShort("保存失败");
			}
		}
	}

	@Override
	public void onMenuClick(int menuId) {
		super.onMenuClick(menuId);
		switch (menuId) {
			case 0:
				// With no images there is nothing to upload, so no request is built and the
				// loading indicator is never shown.
				if(mPicGridViewAdapter.getImgList().size()==0){
					Toaster.showShort("请上传报告");
					return;
				}

				final SaveCheckupMultiRequest request = new SaveCheckupMultiRequest();
				// A "physical" report is saved for the family member from mFamilyExtra; any other
				// mode saves it for the signed-in user.
				if(mPhysicalReport.equals("physical")) {
					request.member_user_id = mFamilyExtra.member_user_id;
				}else {
					request.member_user_id = UserStateHelper.getInstance().getUserId();
				}
				// This list is provisional: onSuccess replaces it with the upload results before
				// the request is sent.
				request.img_list = mPicGridViewAdapter.getImgList();
				// The checkup date is the moment save is pressed, not a date the user picks.
				request.checkup_date = TimeUtil.getDateYmdHms(new Date());
				setLoadingVisible(true);

				//先上传图片，再保存报告
				UseCaseHandler.getInstance().execute(fileUploadUseCase,
						new FileUploadUseCase.RequestValues( mPicGridViewAdapter.getPathList(), Bucket.HEALTH_RECORD, true),
						new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
							@Override
							public void onError(String message) {
								// On upload failure the save request is never sent; the loading
								// indicator is hidden so the user can retry.
								showMessage(message);
								setLoadingVisible(false);
							}

							@Override
							public void onSuccess(FileUploadUseCase.ResponseValue data) {
								List<ImgUrl> listImg = new ArrayList<>();
								List<FileUpload> list = data.getUploadList();
								int size = list.size();
								for(int i = 0;i<size;i++){
									FileUpload upload = list.get(i);
									// Paths already starting with "http" are kept as they are,
									// while local files take the URL returned by the upload; for
									// example, "/sdcard/a.jpg" becomes that upload's getUrl()
									// value.
									if(upload.getOriginalPath().startsWith("http")){
										ImgUrl url = new ImgUrl();
										url.setImg_src(upload.getOriginalPath());
										listImg.add(url);
									}else{
										ImgUrl url = new ImgUrl();
										url.setImg_src(upload.getUrl());
										listImg.add(url);
									}
								}
								request.img_list = listImg;
								// The request's reply arrives later in onDataResonse.
								addMultiRequest(request);
							}

							@Override
							public void onProgress(int current, int total) {
								// Shows progress as a count, for example "2/5" after the second of
								// five files.
								setLoadingVisible(true,current+"/"+total);
							}
						});

				break;
		}
	}

}

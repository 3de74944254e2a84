/*
 * Binds the login screen layout to typed view fields. inflate builds the tree from
 * xy_activity_login, adds it to a parent if asked, and passes the new root to bind. bind looks up
 * 25 child views by id, takes the root itself as one more field, and hands all of them to the
 * private constructor. All fields are final and set once, so each instance describes exactly one
 * inflated tree. If a required child is absent, bind throws a NullPointerException naming that id
 * rather than returning a partial binding.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ClearableEditText;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class XyActivityLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot, and the same object as clLoginRoot, because bind fills both from one
     * cast of the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnLoginText;

    @NonNull
    public final AppCompatButton btnRefreshVerifyCode;

    @NonNull
    public final AppCompatCheckBox cbLoginPasswordVisibility;

    /**
     * Not found by id: bind stores the root view itself here, so this field duplicates rootView
     * rather than pointing to a nested layout.
     */
    @NonNull
    public final ConstraintLayout clLoginRoot;

    /**
     * Unlike the username and verify code inputs, which are ClearableEditText, this input is
     * declared as SecurityEditText. The view under this id must be of that class, or the cast in
     * bind fails.
     */
    @NonNull
    public final SecurityEditText edtLoginPassword;

    @NonNull
    public final ClearableEditText edtLoginUsername;

    @NonNull
    public final ClearableEditText edtLoginVerifyCode;

    /**
     * A ConstraintLayout Group. Setting its visibility or elevation applies to every view it
     * references, rather than to a view of its own.
     */
    @NonNull
    public final Group gHasUser;

    /**
     * A ConstraintLayout Guideline is never drawn. It only gives other views a line to constrain
     * against.
     */
    @NonNull
    public final Guideline gTopLogo;

    @NonNull
    public final Group groupLoginUsername;

    @NonNull
    public final AppCompatImageView ivBottomLogo;

    @NonNull
    public final AppCompatImageView ivLoginPasswordIcon;

    @NonNull
    public final AppCompatImageView ivLoginUserAvatar;

    @NonNull
    public final AppCompatImageView ivLoginUsernameExpand;

    @NonNull
    public final AppCompatImageView ivLoginUsernameIcon;

    @NonNull
    public final AppCompatImageView ivVerifyCode;

    @NonNull
    public final AppCompatImageView ivVerifyCodeIcon;

    @NonNull
    public final AppCompatButton loginForget;

    /**
     * Declared as a plain CheckBox, while the password toggle is an AppCompatCheckBox. bind
     * therefore accepts any CheckBox subclass under this id.
     */
    @NonNull
    public final CheckBox registerAgreeCheckbox;

    @NonNull
    public final LinearLayoutCompat registerAgreeCheckboxLayout;

    @NonNull
    public final TextView registerPromise;

    @NonNull
    public final AppCompatTextView tvCompanyName;

    /**
     * Typed as plain View, so any view class under this id passes bind. The same holds for the
     * three View fields below.
     */
    @NonNull
    public final View vLoginName;

    @NonNull
    public final View vLoginPassword;

    @NonNull
    public final View vLoginVerifyCode;

    @NonNull
    public final View vSplitor;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     * Seven parameters share the AppCompatImageView type, so swapping two in the call would still
     * compile but would bind the wrong views.
     */
    private XyActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnLoginText, @NonNull AppCompatButton btnRefreshVerifyCode,
            @NonNull AppCompatCheckBox cbLoginPasswordVisibility,
            @NonNull ConstraintLayout clLoginRoot, @NonNull SecurityEditText edtLoginPassword,
            @NonNull ClearableEditText edtLoginUsername,
            @NonNull ClearableEditText edtLoginVerifyCode, @NonNull Group gHasUser,
            @NonNull Guideline gTopLogo, @NonNull Group groupLoginUsername,
            @NonNull AppCompatImageView ivBottomLogo,
            @NonNull AppCompatImageView ivLoginPasswordIcon,
            @NonNull AppCompatImageView ivLoginUserAvatar,
            @NonNull AppCompatImageView ivLoginUsernameExpand,
            @NonNull AppCompatImageView ivLoginUsernameIcon, @NonNull AppCompatImageView ivVerifyCode,
            @NonNull AppCompatImageView ivVerifyCodeIcon, @NonNull AppCompatButton loginForget,
            @NonNull CheckBox registerAgreeCheckbox,
            @NonNull LinearLayoutCompat registerAgreeCheckboxLayout,
            @NonNull TextView registerPromise, @NonNull AppCompatTextView tvCompanyName,
            @NonNull View vLoginName, @NonNull View vLoginPassword,
            @NonNull View vLoginVerifyCode, @NonNull View vSplitor) {
        this.rootView = rootView;
        this.btnLoginText = btnLoginText;
        this.btnRefreshVerifyCode = btnRefreshVerifyCode;
        this.cbLoginPasswordVisibility = cbLoginPasswordVisibility;
        this.clLoginRoot = clLoginRoot;
        this.edtLoginPassword = edtLoginPassword;
        this.edtLoginUsername = edtLoginUsername;
        this.edtLoginVerifyCode = edtLoginVerifyCode;
        this.gHasUser = gHasUser;
        this.gTopLogo = gTopLogo;
        this.groupLoginUsername = groupLoginUsername;
        this.ivBottomLogo = ivBottomLogo;
        this.ivLoginPasswordIcon = ivLoginPasswordIcon;
        this.ivLoginUserAvatar = ivLoginUserAvatar;
        this.ivLoginUsernameExpand = ivLoginUsernameExpand;
        this.ivLoginUsernameIcon = ivLoginUsernameIcon;
        this.ivVerifyCode = ivVerifyCode;
        this.ivVerifyCodeIcon = ivVerifyCodeIcon;
        this.loginForget = loginForget;
        this.registerAgreeCheckbox = registerAgreeCheckbox;
        this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
        this.registerPromise = registerPromise;
        this.tvCompanyName = tvCompanyName;
        this.vLoginName = vLoginName;
        this.vLoginPassword = vLoginPassword;
        this.vLoginVerifyCode = vLoginVerifyCode;
        this.vSplitor = vSplitor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout parameters from. The
        // root's layout_ attributes are therefore dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attachToRoot false, even when attaching.
        // LayoutInflater returns the parent, not the new view, when it attaches, and bind needs
        // the layout's own root. The parent is still passed so that the root gets matching layout
        // parameters.
        View root = inflater.inflate(R.layout.xy_activity_login, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyActivityLoginBinding bind(@NonNull View rootView) {
        // Always holds the id last tried, so after a break it names the view that was not found.
        int id;
        // Labelled block. A break skips the return at its end and falls through to the throw
        // below.
        missingId: {
            id = R.id.btn_login_text;
            // The generic result is cast to the declared type at this assignment. A view of the
            // wrong class under this id therefore throws ClassCastException here, before the null
            // check runs.
            AppCompatButton btnLoginText = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginText == null) {
                break missingId;
            }

            id = R.id.btn_refresh_verify_code;
            AppCompatButton btnRefreshVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (btnRefreshVerifyCode == null) {
                break missingId;
            }

            id = R.id.cb_login_password_visibility;
            AppCompatCheckBox cbLoginPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
            if (cbLoginPasswordVisibility == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is another kind of view. It has no
            // id, so it can never be reported as missing.
            ConstraintLayout clLoginRoot = (ConstraintLayout) rootView;

            id = R.id.edt_login_password;
            SecurityEditText edtLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtLoginPassword == null) {
                break missingId;
            }

            id = R.id.edt_login_username;
            ClearableEditText edtLoginUsername = ViewBindings.findChildViewById(rootView, id);
            if (edtLoginUsername == null) {
                break missingId;
            }

            id = R.id.edt_login_verify_code;
            ClearableEditText edtLoginVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (edtLoginVerifyCode == null) {
                break missingId;
            }

            id = R.id.g_has_user;
            Group gHasUser = ViewBindings.findChildViewById(rootView, id);
            if (gHasUser == null) {
                break missingId;
            }

            id = R.id.g_top_logo;
            Guideline gTopLogo = ViewBindings.findChildViewById(rootView, id);
            if (gTopLogo == null) {
                break missingId;
            }

            id = R.id.group_login_username;
            Group groupLoginUsername = ViewBindings.findChildViewById(rootView, id);
            if (groupLoginUsername == null) {
                break missingId;
            }

            id = R.id.iv_bottom_logo;
            AppCompatImageView ivBottomLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomLogo == null) {
                break missingId;
            }

            id = R.id.iv_login_password_icon;
            AppCompatImageView ivLoginPasswordIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginPasswordIcon == null) {
                break missingId;
            }

            id = R.id.iv_login_user_avatar;
            AppCompatImageView ivLoginUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginUserAvatar == null) {
                break missingId;
            }

            id = R.id.iv_login_username_expand;
            AppCompatImageView ivLoginUsernameExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginUsernameExpand == null) {
                break missingId;
            }

            id = R.id.iv_login_username_icon;
            AppCompatImageView ivLoginUsernameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginUsernameIcon == null) {
                break missingId;
            }

            id = R.id.iv_verify_code;
            AppCompatImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (ivVerifyCode == null) {
                break missingId;
            }

            id = R.id.iv_verify_code_icon;
            AppCompatImageView ivVerifyCodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVerifyCodeIcon == null) {
                break missingId;
            }

            id = R.id.login_forget;
            AppCompatButton loginForget = ViewBindings.findChildViewById(rootView, id);
            if (loginForget == null) {
                break missingId;
            }

            // The order of these lookups decides which id the error names when several views are
            // absent. Only the first missing one is reported.
            id = R.id.register_agree_checkbox;
            CheckBox registerAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (registerAgreeCheckbox == null) {
                break missingId;
            }

            id = R.id.register_agree_checkbox_layout;
            LinearLayoutCompat registerAgreeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerAgreeCheckboxLayout == null) {
                break missingId;
            }

            id = R.id.register_promise;
            TextView registerPromise = ViewBindings.findChildViewById(rootView, id);
            if (registerPromise == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.v_login_name;
            View vLoginName = ViewBindings.findChildViewById(rootView, id);
            if (vLoginName == null) {
                break missingId;
            }

            id = R.id.v_login_password;
            View vLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (vLoginPassword == null) {
                break missingId;
            }

            id = R.id.v_login_verify_code;
            View vLoginVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (vLoginVerifyCode == null) {
                break missingId;
            }

            // Last lookup. Passing this check means all 25 ids resolved.
            id = R.id.v_splitor;
            View vSplitor = ViewBindings.findChildViewById(rootView, id);
            if (vSplitor == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, so rootView and clLoginRoot refer
            // to the same view.
            return new XyActivityLoginBinding((ConstraintLayout) rootView, btnLoginText,
                    btnRefreshVerifyCode, cbLoginPasswordVisibility, clLoginRoot, edtLoginPassword,
                    edtLoginUsername, edtLoginVerifyCode, gHasUser, gTopLogo, groupLoginUsername,
                    ivBottomLogo, ivLoginPasswordIcon, ivLoginUserAvatar, ivLoginUsernameExpand,
                    ivLoginUsernameIcon, ivVerifyCode, ivVerifyCodeIcon, loginForget,
                    registerAgreeCheckbox, registerAgreeCheckboxLayout, registerPromise,
                    tvCompanyName, vLoginName, vLoginPassword, vLoginVerifyCode, vSplitor);
        }
        // Reached only through a break. For example, if every lookup through iv_verify_code
        // succeeds but iv_verify_code_icon returns null, id holds that id, and getResourceName
        // gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise on bind. Callers get
        // either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

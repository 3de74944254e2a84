/*
 * Renders the "all" page of a global search, where each row of mList is one SearchValue category
 * and its sub_list is shown in a nested list under a type label and a "more" link. getView uses
 * the integer type to pick which nested adapter fills the nested list and what an item click
 * opens. Types 0 to 3 share CommonSearchResultAdapter through initItemList and open native detail
 * screens, type 4 opens a health info detail screen, and types 5 and 6 open web pages through
 * ActivityUtils.goToWebpage. The "more" link carries its row's SearchValue as its view tag, and
 * onClick either opens a web search for types 5 and 6 or switches the ViewPager given to
 * setViewPager to the page from getPosition. Rows arrive through updateAll, and a hosting
 * GlobalSearchActivity is asked to save the current keyword on most navigation paths.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.doctor.activity.health.DiseaseDetailActivity;
import com.norvidor.doctor.activity.health.GlobalSearchActivity;
import com.norvidor.doctor.activity.health.MedicationDetailActivity;
import com.norvidor.doctor.activity.health.SymptomDetailActivity;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.doctor.view.ListViewWithSrollView;
import com.norvidor.xingye.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import norvidor.protocal.foreground.model.SearchValue;
import norvidor.protocal.foreground.request.Knowledge;

public class SearchResultAllAdapter extends BaseSearchResultAdapter implements View.OnClickListener {
    /**
     * Category rows, filled by updateAll and edited in place by updateCollected; the field is
     * public, so outside code can also reach the list directly.
     */
    public List<SearchValue> mList = new ArrayList<SearchValue>();
    /**
     * Page switcher for "more" clicks on types 0 to 4; while it is null, onClick ignores every
     * click.
     */
    private ViewPager mViewPager;

    public SearchResultAllAdapter(Context context) {
        super(context);
    }

    public int getCount() {
        return mList.size();
    }

    public SearchValue getItem(int position) {
        return mList.get(position);
    }

    /**
     * Every row reports id 0, so rows have no distinct ids.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Does nothing here: this adapter takes SearchValue rows through updateAll, not Knowledge
     * lists.
     */
    @Override
    public void update(List<Knowledge> list, boolean isReplaced) {

    }

    /**
     * The "more" listener is attached only when a row is first inflated, but the row's SearchValue
     * is set again as that view's tag on each bind, so a recycled row still reports its current
     * category.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = createView(R.layout.global_search_all_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mTextType = (TextView) convertView.findViewById(R.id.info_type);
            viewHolder.mViewLayout = (ListViewWithSrollView) convertView.findViewById(R.id.search_item_content);
            viewHolder.mTextMore = (TextView) convertView.findViewById(R.id.info_more);
            viewHolder.mTextMore.setOnClickListener(this);
            viewHolder.mViewBottomSep = convertView.findViewById(R.id.view_bottom_sep);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SearchValue searchValue = getItem(position);
        // A row is shown only with a non-null type and at least one sub item; otherwise all four
        // parts are hidden, so an empty category takes no space but still counts in getCount.
        if (searchValue.getType() != null && searchValue.getSub_list() != null && searchValue.getSub_list().size() > 0) {
            viewHolder.mTextMore.setVisibility(View.VISIBLE);
            viewHolder.mTextType.setVisibility(View.VISIBLE);
            viewHolder.mViewLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBottomSep.setVisibility(View.VISIBLE);

            // onClick reads the category back from this tag.
            viewHolder.mTextMore.setTag(searchValue);
            // Each branch installs a new nested adapter and click listener, replacing whatever the
            // recycled row held before.
            if (searchValue.getType() == 0) {
                viewHolder.mTextType.setText("疾病");
                initItemList(searchValue, viewHolder);
            } else if (searchValue.getType() == 1) {
                viewHolder.mTextType.setText("中药");
                initItemList(searchValue, viewHolder);
            } else if (searchValue.getType() == 2) {
                viewHolder.mTextType.setText("西药");
                initItemList(searchValue, viewHolder);
            } else if (searchValue.getType() == 3) {
                viewHolder.mTextType.setText("症状");
                initItemList(searchValue, viewHolder);
            } else if (searchValue.getType() == 4) {
                viewHolder.mTextType.setText("资讯");
                // Declared final so the click listener can look up the clicked Knowledge in this
                // adapter.
                final HealthInfoSearchResultAdapter adapter = new HealthInfoSearchResultAdapter(mContext);
                adapter.setKeyWord(getKeyWord());
                adapter.update(searchValue.getSub_list(), true);
                viewHolder.mViewLayout.setAdapter(adapter);
                viewHolder.mViewLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Knowledge knowledge = adapter.getItem(position);
                        if (knowledge != null) {
                            // The HealthInfoWrap takes the sub id converted to a string, then the
                            // name, intro and image source of the clicked item.
                            mContext.startActivity(HealthInfoDetailActivity.getLauncherIntent(mContext
                                    , new HealthInfoWrap(String.valueOf(knowledge.getSub_id())
                                            , knowledge.getName()
                                            , knowledge.getIntro()
                                            , knowledge.getImg_src())));
                            if (mContext instanceof GlobalSearchActivity) {
                                ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                            }
                            MbClickUtils.onClickEvent(mContext, "搜索_查看健康资讯");
                        }
                    }

                });
            } else if (searchValue.getType() == 5) {
                viewHolder.mTextType.setText("老白商品");
                final LaobaiSearchResultAdapter adapter = new LaobaiSearchResultAdapter(mContext);
                adapter.setKeyWord(getKeyWord());
                adapter.update(searchValue.getSub_list(), true);
                viewHolder.mViewLayout.setAdapter(adapter);
                viewHolder.mViewLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Knowledge knowledge = adapter.getItem(position);
                        if (knowledge != null) {
                            // Product page URL is the ActivityUtils base, then the product id,
                            // then a fixed buySource query parameter.
                            String targetUrl = ActivityUtils.HOME_RECOMMEND_DETAIL + knowledge.getProduct_id() + "&buySource=0e2eadfa";
                            ActivityUtils.goToWebpage(mContext, targetUrl);
                            if (mContext instanceof GlobalSearchActivity) {
                                ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                            }
                            MbClickUtils.onClickEvent(mContext, "搜索_查看老白商品");
                        }
                    }
                });
            } else if (searchValue.getType() == 6) {
                viewHolder.mTextType.setText("老白店铺");
                final LaobaiSearchShopResultAdapter adapter = new LaobaiSearchShopResultAdapter(mContext);
                adapter.setKeyWord(getKeyWord());
                adapter.update(searchValue.getSub_list(), true);
                viewHolder.mViewLayout.setAdapter(adapter);
                viewHolder.mViewLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Knowledge knowledge = adapter.getItem(position);
                        if (knowledge != null) {
                            // Shop items carry their own complete URL, which is passed on
                            // unchanged.
                            String targetUrl = knowledge.getStore_url();
                            ActivityUtils.goToWebpage(mContext, targetUrl);
                            if (mContext instanceof GlobalSearchActivity) {
                                ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                            }
                            MbClickUtils.onClickEvent(mContext, "搜索_查看老白商品");
                        }
                    }
                });
            }else{
                // Types outside 0 to 6 are hidden just like empty rows.
                viewHolder.mTextMore.setVisibility(View.GONE);
                viewHolder.mTextType.setVisibility(View.GONE);
                viewHolder.mViewLayout.setVisibility(View.GONE);
                viewHolder.mViewBottomSep.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mTextMore.setVisibility(View.GONE);
            viewHolder.mTextType.setVisibility(View.GONE);
            viewHolder.mViewLayout.setVisibility(View.GONE);
            viewHolder.mViewBottomSep.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Sets up the nested list for types 0 to 3; the listener captures item, so its type decides on
     * click which detail screen opens. Types 1 and 2 both open MedicationDetailActivity and differ
     * only in the extra key, HERT_ID or MEDICINE_ID.
     */
    private void initItemList(SearchValue item, ViewHolder viewHolder) {
        final CommonSearchResultAdapter adapter = new CommonSearchResultAdapter(mContext);
        adapter.setKeyWord(getKeyWord());
        adapter.update(item.getSub_list(), true);
        viewHolder.mViewLayout.setAdapter(adapter);
        viewHolder.mViewLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Knowledge knowledge = adapter.getItem(position);
                if (item.getType() == 0) {
                    Intent intent = new Intent(mContext, DiseaseDetailActivity.class);
                    intent.putExtra("DISEASE_ID", knowledge.getSub_id());
                    mContext.startActivity(intent);
                    MbClickUtils.onClickEvent(mContext, "搜索_查看疾病内容");
                } else if (item.getType() == 1) {
                    Intent intent = new Intent(mContext, MedicationDetailActivity.class);
                    if (knowledge != null) {
                        intent.putExtra("HERT_ID", knowledge.getSub_id());
                        mContext.startActivity(intent);
                        MbClickUtils.onClickEvent(mContext, "搜索_查看中药内容");
                    }
                } else if (item.getType() == 2) {
                    Intent intent = new Intent(mContext, MedicationDetailActivity.class);
                    intent.putExtra("MEDICINE_ID", knowledge.getSub_id());
                    mContext.startActivity(intent);
                    MbClickUtils.onClickEvent(mContext, "搜索_查看西药内容");
                } else if (item.getType() == 3) {
                    Intent intent = new Intent(mContext, SymptomDetailActivity.class);
                    intent.putExtra("SYMPTON_ID", knowledge.getSub_id());
                    mContext.startActivity(intent);
                    MbClickUtils.onClickEvent(mContext, "搜索_查看症状内容");
                }
                // The keyword is saved after every item click here, even when the type matched no
                // branch.
                if (mContext instanceof GlobalSearchActivity) {
                    ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Acts only on the info_more view, and only once a ViewPager is set and the view carries a
        // SearchValue tag.
        if (v.getId() == R.id.info_more && mViewPager != null && v.getTag() != null) {
            SearchValue searchValue = (SearchValue) v.getTag();
            // getType yields a boxed value, so it is checked for null before being compared with 5
            // and 6.
            if (searchValue.getType() != null && (searchValue.getType() == 5 || searchValue.getType() == 6)) {
                searchLaobaiMore();
                if (searchValue.getType() == 5) {
                    MbClickUtils.onClickEvent(mContext, "搜索_查看老白更多");
                } else if (searchValue.getType() == 6) {
                    MbClickUtils.onClickEvent(mContext, "搜索_查看老白更多店铺");
                }
            }else {
                // The page comes from getPosition, e.g. type 2 gives page 3; passing false
                // switches without a smooth scroll.
                mViewPager.setCurrentItem(getPosition(searchValue.getType()), false);
                if (mContext instanceof GlobalSearchActivity) {
                    ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                }
                MbClickUtils.onClickEvent(mContext, "搜索_查看更多记录");
            }
        }
    }

    /**
     * URL is the ActivityUtils search base, then the keyword URL-encoded as UTF-8 (for example "a
     * b" becomes "a+b"), then the fixed buySource parameter. Any exception is caught and dropped,
     * in which case no page opens and the keyword is not saved.
     */
    private void searchLaobaiMore() {
        try {
            String urlStr = ActivityUtils.LAOBAI_SEARCH_URL + URLEncoder.encode(getKeyWord(), "utf-8") + "&buySource=0e2eadfa";
            ActivityUtils.goToWebpage(mContext, urlStr);
            if (mContext instanceof GlobalSearchActivity) {
                ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
            }
        } catch (Exception e) {
        }
    }


    /**
     * Maps a category type to a ViewPager page one higher than the type, 0 to 1 up through 5 to 6;
     * any other value, including 6, gives page 0.
     */
    private int getPosition(int type) {
        switch (type) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
            case 5: {
                return 6;
            }
        }
        return 0;
    }

    /**
     * Holds a row's four views between binds, stored in the row's tag; the private constructor is
     * still callable from the enclosing adapter.
     */
    public static class ViewHolder {
        public TextView mTextType;
        public ListViewWithSrollView mViewLayout;
        public TextView mTextMore;
        public View mViewBottomSep;

        private ViewHolder() {}
    }

    /**
     * Needed before "more" clicks on types 0 to 4 can change the page.
     */
    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    /**
     * With isReplaced true the old rows are cleared first, otherwise the new ones are appended. A
     * null list adds nothing, but the clear and the redraw still happen.
     */
    public void updateAll(List<SearchValue> searchValues, boolean isReplaced) {
        if (isReplaced) {
            mList.clear();
        }
        if (searchValues != null) {
            mList.addAll(searchValues);
        }
        notifyDataSetChanged();
    }

    /**
     * For each type-4 row, flips isFavorite on the first sub item whose sub id equals subid: 0
     * becomes 1, and any other value becomes 0. The break ends only the inner loop, so a match in
     * each type-4 row is flipped. No redraw is requested here, so the change shows on the next
     * bind.
     */
    public void updateCollected(String subid) {
        for (int i = 0; i < mList.size(); i++) {
            SearchValue searchValue = mList.get(i);
            if (searchValue.getType() != null && searchValue.getType() == 4) {
                List<Knowledge> knowledgeList = searchValue.getSub_list();
                if (knowledgeList != null && knowledgeList.size() > 0) {
                    for (int j = 0; j < knowledgeList.size(); j++) {
                        Knowledge knowledge = knowledgeList.get(j);
                        // A null subid never matches, because the stored id must be non-null and
                        // Objects.equals then returns false.
                        if (knowledge.getSub_id() != null && Objects.equals(knowledge.getSub_id(), subid)) {
                            knowledge.setIsFavorite(knowledge.getIsFavorite() == 0 ? 1 : 0);
                            break;
                        }
                    }
                }
            }
        }

    }
}

/*
 * Edits one profile field on a single screen and returns the value to the caller as an OK result
 * with the extras "rTitle" (the requested title) and "result". The "title" extra chooses the mode.
 * A title containing "性别" swaps the text field for a radio group. One containing "地址" hides the
 * save button and turns the text field into a search box over stored regions, where tapping a row
 * ends the screen. Any other title edits free text prefilled from the "hint" extra. init() must
 * set mTitle before initView() and initListener() run, since both call contains on it.
 */
package com.miremex.pmlzgj.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.bean.SiteNumber;
import com.miremex.pmlzgj.databinding.ActivitySetTextBinding;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.SpInfo;
import com.miremex.pmlzgj.view.adapter.CitySearchAdapter;

import java.util.List;

public class SetTextActivity extends BaseActivity<ActivitySetTextBinding> {


    /**
     * Created only in address mode, so it stays null for the other titles.
     */
    private CitySearchAdapter mSearchAdapter;
    /**
     * Read from the "title" extra; if that extra is absent, initSex() calls contains on null
     * outside the try block and throws.
     */
    private String mTitle;

    @Override
    protected void initView() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(view -> SetTextActivity.this.finish());
        mViewBinding.incTopBar.tvTitleContent.setText("个人资料");
        initSex();
        // In address mode this hint is replaced by the region keyword hint below.
        mViewBinding.etName.setHint("请输入您的" + mTitle);
        // With no "hint" extra, setText(null) leaves the field empty and hint.length() throws; the
        // catch swallows that, so initCitySearch() still runs.
        try {
            if (!mTitle.contains("地址")) {
                String hint = getIntent().getStringExtra("hint");
                mViewBinding.etName.setText(hint);
                mViewBinding.etName.setSelection(hint.length());
            } else {
                mViewBinding.etName.setHint("请输入省/市/区关键字");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initCitySearch();
    }

    @Override
    public ActivitySetTextBinding initBinding() {
        return ActivitySetTextBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void init() {
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void initListener() {
        mViewBinding.tvSaveBtn.setOnClickListener(view -> {
            // This check is skipped in sex mode, where the hidden field still holds the "hint"
            // text and is not what gets saved.
            if (!mTitle.contains("性别") && Utils.isEmpty(mViewBinding.etName.getText().toString())) {
                showToast("请输入" + mTitle);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("rTitle", mTitle);
            // rb_1 maps to "男"; any other state, including no button checked, yields "女".
            if (mTitle.contains("性别")) {
                if (mViewBinding.rgSexGroup.getCheckedRadioButtonId() == R.id.rb_1) {
                    intent.putExtra("result", "男");
                } else {
                    intent.putExtra("result", "女");
                }
            } else {
                intent.putExtra("result", mViewBinding.etName.getText().toString());
            }
            // The result is set before finish() so the caller receives it when this screen closes.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 性别选择
     */
    private void initSex() {
        // In sex mode the text field is hidden, but it stays in the layout.
        if (mTitle.contains("性别")) {
            mViewBinding.etName.setVisibility(View.GONE);
            mViewBinding.rgSexGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 城市搜索
     */
    private void initCitySearch() {
        if (mTitle.contains("地址")) {
            mViewBinding.tvSaveBtn.setVisibility(View.GONE);
            mViewBinding.rvCityList.setLayoutManager(new LinearLayoutManager(SetTextActivity.this));
            // Starts with no rows; the text watcher supplies data once the user types.
            mSearchAdapter = new CitySearchAdapter(null);
            mViewBinding.rvCityList.setAdapter(mSearchAdapter);
            mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                SiteNumber bean = mSearchAdapter.getItem(position);
                String val;
                // Builds the most specific name available, with no separator. For example,
                // province "A", city "B" and an empty county give "AB", and an empty city gives
                // just "A". A null item does nothing and the screen stays open.
                if (bean != null) {
                    if (Utils.isNotEmpty(bean.getCounty())) {
                        val = bean.getProvince() + bean.getCity() + bean.getCounty();
                    } else if (Utils.isNotEmpty(bean.getCity())) {
                        val = bean.getProvince() + bean.getCity();
                    } else {
                        val = bean.getProvince();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("rTitle", mTitle);
                    intent.putExtra("result", val);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            mViewBinding.etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    if (Utils.isNotEmpty(text)) {
                        // Each non-empty edit re-queries with the whole current text, not just the
                        // changed characters.
                        List<SiteNumber> list = SpInfo.getSearchList(text);
                        if (list.size() > 0) {
                            mSearchAdapter.replaceData(list);
                            mSearchAdapter.notifyDataSetChanged();
                            mViewBinding.rvCityList.setVisibility(View.VISIBLE);
                        } else {
                            // With no matches, the previous rows stay in the adapter; only the
                            // list is hidden.
                            mViewBinding.rvCityList.setVisibility(View.GONE);
                        }
                    } else {
                        // Clearing the field empties the backing data without notifying the
                        // adapter, so hiding the list is what keeps the stale rows from showing.
                        mSearchAdapter.getData().clear();
                        CommonUtils.hideInputSoftKey(SetTextActivity.this,mViewBinding.etName);
                        mViewBinding.rvCityList.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}

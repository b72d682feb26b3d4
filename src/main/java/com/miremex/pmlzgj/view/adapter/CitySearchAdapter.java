/*
 * Shows each SiteNumber as one line of text in item_city, joining its province, city and county
 * with " - ".
 */
package com.miremex.pmlzgj.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.bean.SiteNumber;

import java.util.List;

public class CitySearchAdapter extends BaseQuickAdapter<SiteNumber, BaseViewHolder> {
    public CitySearchAdapter(List<SiteNumber> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteNumber item) {
        // The first non-empty level in the order county, then city decides the format. A county
        // gives "P - C - Co", a city alone gives "P - C", and otherwise the province stands alone.
        // Because county is tested first, a county with an empty city still prints the city slot.
        helper.setText(R.id.tv_city, Utils.isNotEmpty(item.getCounty()) ? item.getProvince() + " - " + item.getCity() + " - " + item.getCounty() : Utils.isNotEmpty(item.getCity()) ? item.getProvince() + " - " + item.getCity() : item.getProvince());
    }
}

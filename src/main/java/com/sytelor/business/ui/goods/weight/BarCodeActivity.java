/*
 * Shows one goods item's barcode image and details. openActivity starts the screen with the item
 * id as the "ID" extra, and initViewAndData reads it, shows a loading dialog and asks the
 * presenter for the detail. The presenter answers through getDetailSuccess, which draws the
 * barcode bitmap and fills the fields, or through loadError. Both paths close the loading dialog.
 */
package com.sytelor.business.ui.goods.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.presenter.impl.BarCodePresenterImpl;
import com.sytelor.business.ui.goods.view.IBarCodeView;
import com.sytelor.business.util.CodeUtils;
import com.sytelor.business.util.ToastyHelper;

public class BarCodeActivity
        extends BaseActivity<IBarCodeView, BarCodePresenterImpl>
        implements IBarCodeView {

    @BindView(R.id.iv_barcode)
    ImageView ivBarCode;
    @BindView(R.id.tv_barcode)
    TextView tvBarCode;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_market_value)
    TextView tvMarketValue;
    @BindView(R.id.tv_supply_price)
    TextView tvSupplyPrice;
    @BindView(R.id.ll_member_price)
    LinearLayout llMemberPrice;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.ll_other_price)
    LinearLayout llOtherPrice;
    @BindView(R.id.tv_other_price_key)
    TextView tvOtherPriceKey;
    @BindView(R.id.tv_other_price_value)
    TextView tvOtherPriceValue;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Item id read from the launch intent; it is passed unchanged to the presenter.
     */
    private String id = "";


    @Override
    public BarCodePresenterImpl initPresenter() {
        return new BarCodePresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // Must match the key used by openActivity; when the extra is absent, getStringExtra
        // returns null and that null goes to the presenter.
        id = getIntent().getStringExtra("ID");
        showLoading(true);
        mPresenter.getGoodsDetail(id);
    }


    @Override
    public void getDetailSuccess(GoodsDetailBean bean) {
        // The same barcode string drives CodeUtils.createBarcode and is also shown as text under
        // the image.
        Bitmap barCodeBp = CodeUtils.createBarcode(bean.getBarCode());
        ivBarCode.setImageBitmap(barCodeBp);
        tvBarCode.setText(bean.getBarCode());
        tvName.setText(bean.getName());
        tvUnit.setText(bean.getUnitDisPlay());
        tvSort.setText(bean.getClassificationDisPlay());
        tvBarCode.setText(bean.getBarCode());
        // Joins six attribute values with commas in a fixed order, e.g. "S1", "M", "B", "Red",
        // "K", "V" becomes "S1,M,B,Red,K,V".
        tvAttribute.setText(bean.getSkuName() + "," + bean.getModelDisPlay() + ","
                + bean.getBrandDisPlay() + "," + bean.getColourDisPlay() + ","
                + bean.getCustomKeyFirstDisPlay() + "," + bean.getCustomValueSecondDisPlay());
        tvWeight.setText(bean.getUnitWeight());
        tvMarketValue.setText("￥" + bean.getMarketPrice());
        tvMemberPrice.setText("￥" + bean.getMemberPrice());
        tvSupplyPrice.setText("￥" + bean.getSupplyPrice());
        tvOtherPriceKey.setText(bean.getOtherPriceKey());
        tvOtherPriceValue.setText("￥" + bean.getOtherPriceValue());
        tvRemark.setText(bean.getRemark());

        // The ￥ text is set whatever the price is, so hiding the row when the member price is null
        // or empty is what keeps a bare ￥ off the screen.
        if (!StringUtils.isEmpty(bean.getMemberPrice())) {
            llMemberPrice.setVisibility(View.VISIBLE);
        } else {
            llMemberPrice.setVisibility(View.GONE);
        }

        // Visibility of the other-price row depends on the key alone, so a key with an empty value
        // still shows the row.
        if (!StringUtils.isEmpty(bean.getOtherPriceKey())) {
            llOtherPrice.setVisibility(View.VISIBLE);
        } else {
            llOtherPrice.setVisibility(View.GONE);
        }
        // The loading dialog is closed only after every view has been filled.
        dismissDialog();
    }

    @Override
    public void loadError(String error, boolean isRefresh) {
        dismissDialog();
        // The presenter's error text is shown as given, and the screen stays open.
        ToastyHelper.normal(error);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_bar_code;
    }

    /**
     * 打开当前界面
     */
    public static void openActivity(Context context, String id) {
        // The id travels in the "ID" extra that initViewAndData reads.
        Intent intent = new Intent(context, BarCodeActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }
}

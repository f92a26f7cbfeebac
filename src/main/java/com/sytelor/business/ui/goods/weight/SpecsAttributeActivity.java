/*
 * Edits a goods item's SKU name and optional extra attributes, then sends the edited item back.
 * Each attribute row opens OptionRcyActivity for its type and uses the type as the request code.
 * onActivityResult then copies the chosen id and name into mBean and into the row's text. The
 * title bar's right button saves the SKU name and the more-attribute flag, builds the specs text,
 * and finishes with the item as the result. mBean is read once from the intent, and every step
 * shares it.
 */
package com.sytelor.business.ui.goods.weight;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.constants.AttributeType;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.presenter.impl.SpecsAttributePresenterImpl;
import com.sytelor.business.ui.goods.view.ISpecsAttributeView;
import com.sytelor.business.util.ToastyHelper;

/**
 * @Des: 规格属性：SKU货号，以及（更多属性时）型号、品牌、颜色和两个自定义属性。Gets the goods in
 * "GOODS_DETAIL_BEAN" and returns it edited, with its specs text filled.
 */
public class SpecsAttributeActivity extends BaseActivity<ISpecsAttributeView, SpecsAttributePresenterImpl> implements ISpecsAttributeView {

    @BindView(R.id.et_sku_name)
    EditText etSkuName;
    @BindView(R.id.cb_more)
    CheckBox cbMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_colour)
    TextView tvColour;
    @BindView(R.id.tv_attribute_1)
    TextView tvAttribute1;
    @BindView(R.id.tv_attribute_2)
    TextView tvAttribute2;

    /**
     * Must arrive in the intent. If it is missing, this stays null and initViewAndData throws on
     * first use.
     */
    private GoodsDetailBean mBean;

    @Override
    public SpecsAttributePresenterImpl initPresenter() {
        return new SpecsAttributePresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_specs_attribute;
    }

    @Override
    public void initViewAndData() {
        mBean = (GoodsDetailBean) getIntent().getSerializableExtra("GOODS_DETAIL_BEAN");
        // The listener is set before setChecked so that a loaded flag of 1 opens the extra rows.
        // setChecked(false) on an unchecked box fires nothing, so the layout's own visibility
        // stays.
        cbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                llMore.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // Only a value of exactly 1 counts as more attributes; any other number leaves the box
        // unchecked.
        cbMore.setChecked(mBean.getMoreAttribute() == 1);
        etSkuName.setText(mBean.getSkuName());
        tvModel.setText(mBean.getModelDisPlay());
        tvBrand.setText(mBean.getBrandDisPlay());
        tvColour.setText(mBean.getColourDisPlay());
        tvAttribute1.setText(mBean.getCustomKeyFirstDisPlay());
        tvAttribute2.setText(mBean.getCustomValueSecondDisPlay());
    }

    @OnClick({R.id.ll_model, R.id.ll_brand, R.id.ll_colour, R.id.ll_attribute_1, R.id.ll_attribute_2})
    public void onClick(View view) {
        int type;
        switch (view.getId()) {
            case R.id.ll_model:
                type = AttributeType.TYPE_MODEL;
                break;
            case R.id.ll_brand:
                type = AttributeType.TYPE_BRAND;
                break;
            case R.id.ll_colour:
                type = AttributeType.TYPE_COLOR;
                break;
            case R.id.ll_attribute_1:
                type = AttributeType.TYPE_ATTRIBUTE_1;
                break;
            // Only five ids are bound to this method, so the default branch here is always
            // ll_attribute_2.
            default:
                type = AttributeType.TYPE_ATTRIBUTE_2;
                break;
        }
        // As on the goods screen, the type is also the request code.
        Intent intent = new Intent(this, OptionRcyActivity.class);
        intent.putExtra("TYPE", type);
        startActivityForResult(intent, type);
    }

    @Override
    public void onRightClick(View v) {
        mBean.setSkuName(etSkuName.getText().toString().trim());
        // Stored as 1 or 0 from the box, whatever the bean held before.
        mBean.setMoreAttribute(cbMore.isChecked() ? 1 : 0);
        // The same text the goods screen shows for a loaded goods.
        if (cbMore.isChecked()) {
            // Example: SKU A1, model M, brand B, colour Red and attributes X and Y give
            // A1,M,B,Red,X,Y. With the box unchecked, only A1 is kept. An empty value still gets
            // its comma.
            mBean.setSpecs(mBean.getSkuName() + "," + mBean.getModelDisPlay() + "," + mBean.getBrandDisPlay() + ","
                    + mBean.getColourDisPlay() + "," + mBean.getCustomKeyFirstDisPlay() + "," + mBean.getCustomValueSecondDisPlay());
        } else {
            mBean.setSpecs(mBean.getSkuName());
        }
        setResult(RESULT_OK, new Intent().putExtra("GOODS_DETAIL_BEAN", mBean));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the bean and the rows unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // OptionRcyActivity only sets RESULT_OK together with RCY_BEAN, so a successful result
        // carries a bean.
        RcyBean bean = (RcyBean) data.getSerializableExtra("RCY_BEAN");
        // The case labels are compile-time constants, so the five types are distinct. Each result
        // updates exactly one attribute's id, display text and row.
        switch (requestCode) {
            case AttributeType.TYPE_MODEL:
                mBean.setModelId(bean.getId());
                mBean.setModelDisPlay(bean.getName());
                tvModel.setText(bean.getName());
                break;
            case AttributeType.TYPE_BRAND:
                mBean.setBrandId(bean.getId());
                mBean.setBrandDisPlay(bean.getName());
                tvBrand.setText(bean.getName());
                break;
            case AttributeType.TYPE_COLOR:
                mBean.setColourId(bean.getId());
                mBean.setColourDisPlay(bean.getName());
                tvColour.setText(bean.getName());
                break;
            case AttributeType.TYPE_ATTRIBUTE_1:
                mBean.setCustomKeyFirstId(bean.getId());
                mBean.setCustomKeyFirstDisPlay(bean.getName());
                tvAttribute1.setText(bean.getName());
                break;
            case AttributeType.TYPE_ATTRIBUTE_2:
                mBean.setCustomValueSecondId(bean.getId());
                mBean.setCustomValueSecondDisPlay(bean.getName());
                tvAttribute2.setText(bean.getName());
                break;
            default:
                break;
        }
    }

    @Override
    public void loadError(String error, boolean isRefresh) {
        // Errors only show a toast. No loading dialog is opened anywhere on this screen, so there
        // is none to dismiss.
        ToastyHelper.normal(error);
    }
}

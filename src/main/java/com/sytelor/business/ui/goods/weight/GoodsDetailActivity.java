/*
 * Shows one goods item in full and offers edit, delete and barcode actions. Launched by
 * openActivity with the item id, it loads the detail through the presenter and fills a photo
 * banner and text rows in getDetailSuccess. onRightClick opens a menu popup whose positions lead
 * to AddGoodsActivity, a delete confirmation or BarCodeActivity, each given the same id.
 * Confirming deletion asks the presenter to delete the item, and deleteSuccess then closes this
 * screen.
 */
package com.sytelor.business.ui.goods.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.beans.MenuBean;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.presenter.impl.GoodsDetailPresenterImpl;
import com.sytelor.business.ui.goods.view.IGoodsDetailView;
import com.sytelor.business.util.StringUtil;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.weight.dialog.MessageDialog;
import com.sytelor.business.weight.other.GlideImageLoader;
import com.sytelor.business.weight.pop.MenuPop;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des:商品详情
 */

public class GoodsDetailActivity
        extends BaseActivity<IGoodsDetailView, GoodsDetailPresenterImpl>
        implements IGoodsDetailView {

    @BindView(R.id.banner_goods)
    Banner bannerGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_barcode)
    TextView tvBarCode;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_market_value)
    TextView tvMarketValue;
    @BindView(R.id.ll_member_price)
    LinearLayout llMemberPrice;
    @BindView(R.id.line_member_price)
    View lineMemberPrice;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.tv_supply_price)
    TextView tvSupplyPrice;
    @BindView(R.id.ll_other_price)
    LinearLayout llOtherPrice;
    @BindView(R.id.line_other_price)
    View lineOtherPrice;
    @BindView(R.id.tv_other_price_key)
    TextView tvOtherPriceKey;
    @BindView(R.id.tv_other_price_value)
    TextView tvOtherPriceValue;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Item id from the launch intent, shared by the detail request and all three menu actions.
     */
    private String id;
    private MenuPop menuPop;//弹出菜单
    private List<MenuBean> menuBeanList = new ArrayList<>();//菜单功能列表
    private MessageDialog deleteTipDialog = null;//删除提示框


    @Override
    public GoodsDetailPresenterImpl initPresenter() {
        return new GoodsDetailPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // Must match the key used by openActivity.
        id = getIntent().getStringExtra("ID");
        showLoading(true);
        mPresenter.getGoodsDetail(id);
        // The popup does not depend on the detail result, so the menu can be opened before the
        // detail arrives.
        initMenuPop();
    }

    @Override
    public void onRightClick(View v) {
        // Relies on initMenuPop having run in initViewAndData; until then menuPop is null.
        menuPop.showPopupWindow();
    }

    private void initMenuPop() {
        // The list starts empty and gets three entries here, so their order defines positions 0 to
        // 2 in the switch below; reordering entries means reordering the cases. The delete entry
        // also carries a colour resource.
        menuBeanList.add(new MenuBean("编辑"));
        menuBeanList.add(new MenuBean("删除", R.color.errorColor));
        menuBeanList.add(new MenuBean("查看条形码"));

        menuPop = new MenuPop(mContext, menuBeanList, new MenuPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup is closed before any action so it is not left showing over the next
                // screen or the dialog.
                menuPop.dismiss();
                switch (position) {
                    case 0: //编辑
                        AddGoodsActivity.openActivity(mContext, id);
                        break;
                    case 1: //删除
                        showDeleteTipDialog();
                        break;
                    case 2: //查看条形码
                        BarCodeActivity.openActivity(mContext, id);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                menuPop.dismiss();
            }
        });
    }

    /**
     * 展示删除确认的弹框
     */
    private void showDeleteTipDialog() {
        // A new dialog is built on each request and kept in the field so the confirm callback can
        // dismiss it.
        deleteTipDialog = new MessageDialog(mContext, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                // The loading dialog is shown before the request is sent, and deleteSuccess closes
                // it again.
                showLoading(true);
                deleteTipDialog.dismiss();
                mPresenter.deleteGoods(id);
            }

            @Override
            public void onCancel() {

            }
        });
        deleteTipDialog.setTip("确定删除该商品吗？");
        deleteTipDialog.show();
    }

    /**
     * 删除成功
     */
    @Override
    public void deleteSuccess() {
        dismissDialog();
        ToastyHelper.success("删除成功");
        // Finishing returns to the previous screen; nothing else on this screen is updated after a
        // delete.
        finish();
    }


    @Override
    public void getDetailSuccess(GoodsDetailBean bean) {
        // Turns the comma-separated photos field into the image list for the banner; the loader,
        // the images and start are all set again on each successful load.
        List<String> imageList = StringUtil.splitString(bean.getPhotos(), ",");
        bannerGoods.setIndicatorGravity(6);
        bannerGoods.setImageLoader(new GlideImageLoader());
        bannerGoods.setImages(imageList);//设置图片集合
        bannerGoods.start();


        tvName.setText(bean.getName());
        // Unlike the other rows, the unit text carries its own label prefix.
        tvUnit.setText("单位：" + bean.getUnitDisPlay());
        // The number row shows the item id from the response.
        tvNumber.setText(bean.getId());
        tvSort.setText(bean.getClassificationDisPlay());
        tvBarCode.setText(bean.getBarCode());
        // Six attribute values are joined with commas in a fixed order, as on the barcode screen.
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

        // Each optional price has a divider line and a row that are shown or hidden together. The
        // member price decides its row and the other-price key decides its row, and null and empty
        // both count as empty.
        if (!StringUtils.isEmpty(bean.getMemberPrice())) {
            lineMemberPrice.setVisibility(View.VISIBLE);
            llMemberPrice.setVisibility(View.VISIBLE);
        } else {
            lineMemberPrice.setVisibility(View.GONE);
            llMemberPrice.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(bean.getOtherPriceKey())) {
            lineOtherPrice.setVisibility(View.VISIBLE);
            llOtherPrice.setVisibility(View.VISIBLE);
        } else {
            lineOtherPrice.setVisibility(View.GONE);
            llOtherPrice.setVisibility(View.GONE);
        }
        // The loading dialog from initViewAndData is closed only after everything has been filled.
        dismissDialog();
    }

    @Override
    public void loadError(String error, boolean isRefresh) {
        dismissDialog();
        // The message is shown as given, and the screen stays open.
        ToastyHelper.normal(error);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * 打开当前界面
     */
    public static void openActivity(Context context, String id) {
        // The id goes in the "ID" extra that initViewAndData reads.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }
}

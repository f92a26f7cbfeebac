/*
 * Shows one stock row passed in the launching Intent, then asks the presenter for that goods'
 * detail to fill two more price fields. initViewAndData reads the StockBean and fills the image,
 * name, date, counts and totals from it. It then shows a loading dialog and calls
 * getStockGoodsDetail; getDataSuccess or loadError closes the dialog. The flow link hands the same
 * bean to StockFlowActivity, and openActivity stores the bean under the key this screen reads.
 */
package com.sytelor.business.ui.stock.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.stock.bean.StockBean;
import com.sytelor.business.ui.stock.presenter.impl.StockDetailPresenterImpl;
import com.sytelor.business.ui.stock.view.IStockDetailView;
import com.sytelor.business.util.GlideLoaderUtil;
import com.sytelor.business.util.StringUtil;
import com.sytelor.business.util.ToastyHelper;

import java.util.List;

public class StockDetailActivity extends BaseActivity<IStockDetailView,
        StockDetailPresenterImpl> implements IStockDetailView {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_cur_num)
    TextView tvCurNum;
    @BindView(R.id.tv_out_stock)
    TextView tvOutStock;
    @BindView(R.id.tv_in_stock)
    TextView tvInStock;
    @BindView(R.id.tv_market_value)
    TextView tvMarketValue;
    @BindView(R.id.tv_supply_price)
    TextView tvSupplyPrice;
    @BindView(R.id.tv_supply_price_count)
    TextView tvSupplyPriceCount;
    @BindView(R.id.tv_market_value_count)
    TextView tvMarketValueCount;

    private StockBean mBean = null;


    @Override
    public StockDetailPresenterImpl initPresenter() {
        return new StockDetailPresenterImpl();
    }

    @Override
    public void initViewAndData() {

        // If the extra is absent, mBean stays null, nothing is filled and no request is sent; the
        // flow link then passes null on to StockFlowActivity.
        mBean = (StockBean) getIntent().getSerializableExtra("STOCK_BEAN");
        if (mBean != null){
            setViewData();
            // The dialog opens before the request because both getDataSuccess and loadError
            // dismiss it when the presenter answers.
            showLoading(true);
            mPresenter.getStockGoodsDetail(mBean.getGoodsId());
        }
    }

    private void setViewData() {
        // Only the first comma-separated photo entry is shown; an entry not starting with "http"
        // is treated as a path and prefixed with AppConstants.BASE_URL plus "basic", so
        // "/img/a.png,/img/b.png" loads BASE_URL + "basic/img/a.png".
        List<String> list = StringUtil.splitString(mBean.getPhotos(), ",");
        if (!list.isEmpty()){
            if (list.get(0).startsWith("http")){
                GlideLoaderUtil.loadImage(mContext, list.get(0), ivImage);
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + list.get(0), ivImage);
            }
        }
        tvName.setText(mBean.getGoodsName());
        tvDate.setText(mBean.getCreateDate());
        // The stock count and the current count fields both show the same getStockNum value.
        tvStockNum.setText(mBean.getStockNum());
        tvCurNum.setText(mBean.getStockNum());
        tvOutStock.setText(mBean.getOutStock());
        tvInStock.setText(mBean.getInStock());

        // The two total fields come from the row itself, while tvSupplyPrice and tvMarketValue
        // stay empty until getDataSuccess.
        tvSupplyPriceCount.setText("￥" + mBean.getInPrice());
        tvMarketValueCount.setText("￥" + mBean.getOutPrice());
    }

    @OnClick({R.id.tv_stock_flow})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_stock_flow:
                StockFlowActivity.openActivity(this, mBean);
                break;
        }
    }

    @Override
    public void getDataSuccess(GoodsDetailBean bean) {
        dismissDialog();
        tvMarketValue.setText("￥" + bean.getMarketPrice());
        tvSupplyPrice.setText("￥" + bean.getSupplyPrice());
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_stock_detail;
    }

    /**
     * "STOCK_BEAN" must match the key read in initViewAndData, where the extra is cast back to
     * StockBean.
     */
    public static void openActivity(Context context, StockBean bean){
        Intent intent = new Intent(context, StockDetailActivity.class);
        intent.putExtra("STOCK_BEAN", bean);
        context.startActivity(intent);
    }
}

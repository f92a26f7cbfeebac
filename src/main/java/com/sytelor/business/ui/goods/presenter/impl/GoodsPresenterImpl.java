/*
 * Feeds the goods list screen: a category filter list, paged goods search, and single-row
 * deletion, each through the goods model with its handle added to the inherited disposable
 * collection. The page number sent to loadData decides whether results replace the list or extend
 * it, and whether more pages are flagged. Delete results return the caller's row position so the
 * view can drop that row, and delete errors go to deleteFailure rather than loadError.
 */
package com.sytelor.business.ui.goods.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.constants.AttributeType;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.ui.goods.bean.GoodsListBean;
import com.sytelor.business.ui.goods.presenter.IGoodsPresenter;
import com.sytelor.business.ui.goods.view.IGoodsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsPresenterImpl extends BasePresenter<IGoodsView> implements IGoodsPresenter {

    private GoodsModelImpl mModel = new GoodsModelImpl();


    @Override
    public void getSortList() {

        // A fixed label entry is inserted at index 0, so three categories from the server become
        // four in the view. The list must be non-null and mutable for the insert to succeed.
        disposable.add(mModel.getAttributeList(AttributeType.TYPE_SORT, new DataCallback<List<RcyBean>>() {
            @Override
            public void onSuccess(List<RcyBean> list, String msg) {
                list.add(0, new RcyBean("全部分类"));
                mView.getSortSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                mView.getSortFailure(msg);
            }
        }));
    }

    @Override
    public void loadData(String key, String classId, int pageNo) {
        // Ten items are requested per page, and the key and classId filters pass through as given.
        disposable.add(mModel.getGoodsList(pageNo, 10, classId, key, new DataCallback<GoodsListBean>() {
            @Override
            public void onSuccess(GoodsListBean bean, String msg) {
                if (bean != null) {
                    // Page 1 is a fresh load: no data shows the empty state, otherwise the list is
                    // replaced.
                    if (pageNo == 1) {
                        if (bean.getDatas() == null || bean.getDatas().isEmpty()) {
                            mView.showEmpty();
                        } else {
                            mView.replaceList(bean.getDatas());
                        }
                    } else {
                        if (bean.getDatas() != null) {
                            // fewer than a full page means there is nothing more to load
                            mView.addListAtEnd(bean.getDatas(), bean.getDatas().size() < AppConstants.PAGE_SIZE);
                        } else {
                            // Later pages with null data add nothing and mark the end of the list.
                            mView.addListAtEnd(new ArrayList<>(), true);
                        }
                    }
                } else {
                    // A null bean is reported as a load error with a fixed message, not as an
                    // empty page.
                    mView.loadError("请求数据失败", true);
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void deleteGoods(String id, int position) {
        disposable.add(mModel.deleteGoods(id, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object, String msg) {
                // The position captured from the caller comes back unchanged, so the view removes
                // the row it asked about.
                mView.deleteSuccess(position);
            }

            @Override
            public void onError(int code, String msg) {
                mView.deleteFailure(msg);
            }
        }));
    }

}

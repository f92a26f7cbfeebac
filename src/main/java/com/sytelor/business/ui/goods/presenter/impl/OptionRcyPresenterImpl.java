/*
 * Loads and adds attribute entries of a given type for a selectable option list through the goods
 * model. A fetched list reaches the view with its first entry pre-checked, and adding reports only
 * success. Both calls add their handle to the inherited disposable collection, and both send
 * failures to loadError with the model's message.
 */
package com.sytelor.business.ui.goods.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.ui.goods.presenter.IOptionRcyPresenter;
import com.sytelor.business.ui.goods.view.IOptionRcyView;

import java.util.List;

import org.json.JSONObject;

public class OptionRcyPresenterImpl extends BasePresenter<IOptionRcyView> implements IOptionRcyPresenter {

    private GoodsModelImpl mModel = new GoodsModelImpl();

    @Override
    public void getData(int type) {
        disposable.add(mModel.getAttributeList(type, new DataCallback<List<RcyBean>>() {
            @Override
            public void onSuccess(List<RcyBean> list, String msg) {
                // Checking the first entry gives the view a default selection; an empty list is
                // passed on unchanged. The list must be non-null, since isEmpty is called on it.
                if (!list.isEmpty())
                    list.get(0).setChecked(true);
                mView.getDataSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void addData(String name, int type) {
        // The response body is ignored, and this call does not reload the list.
        disposable.add(mModel.addAttribute(name, type, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object, String msg) {
                mView.addSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}

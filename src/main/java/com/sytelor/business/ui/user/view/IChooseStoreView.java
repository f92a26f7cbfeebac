/*
 * View callback fired after a store has been selected.
 */
package com.sytelor.business.ui.user.view;

import com.sytelor.business.base.BaseView;

public interface IChooseStoreView extends BaseView {
    void chooseSuccess();
}

/*
 * View contract for a send-success signal and for updating and ending timer text.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;

public interface IRigesterView extends IBaseView {
    void sendSuccess();

    void updateTimerText(final String time);

    void updateTimerFinish();
}

/*
 * Send-code button callbacks: code sent, countdown tick text, countdown finished.
 */
package com.misaza.jrdz.ui.activity;

import com.misaza.jrdz.base.IBaseView;

public interface IForgetView extends IBaseView{
    void updateTimerText(String s);

    void updateTimerFinish();

    void sendSuccess();
}

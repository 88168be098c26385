/*
 * Event carrying the same three values Android passes to onActivityResult: request code, result
 * code and the returned Intent, built through Lombok's builder.
 */
package com.misaza.jrdz.event;

import android.content.Intent;

import java.io.Serializable;

import lombok.Builder;

@Builder
public class ResaultEvent implements Serializable {
    public int requestCode;
    public int resultCode;
    public Intent data;
}

/*
 * Activity whose onCreate only calls through to AppCompatActivity and sets no content view.
 */
package com.misaza.jrdz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

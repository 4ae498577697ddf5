/*
 * Extends AppCompatActivity as the base for screens; its onCreate and onDestroy only call the
 * superclass.
 */
package common.lib.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat root of the app's screens.
 */
public class BaseCompatActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

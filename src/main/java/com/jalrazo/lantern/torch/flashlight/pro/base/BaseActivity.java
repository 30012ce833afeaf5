/*
 * Empty abstract AppCompatActivity subclass; BlankActivity extends it and inherits only AppCompat
 * behaviour.
 */
package com.jalrazo.lantern.torch.flashlight.pro.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

}

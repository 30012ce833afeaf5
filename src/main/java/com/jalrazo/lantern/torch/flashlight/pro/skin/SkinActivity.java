/*
 * Shows the skin picker: a grid filled by SkinAdapter, with a SkinPresenter that calls back
 * through the SkinView methods. onCreate builds the views before it creates and attaches the
 * presenter, so the grid and adapter already exist when the presenter calls showSkins or
 * selectSkin. Back clicks go to the presenter by view id. Grid item clicks go straight to the
 * adapter, which handles selection, saving and the change event itself.
 */
package com.jalrazo.lantern.torch.flashlight.pro.skin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.base.BaseActivity;
import com.jalrazo.lantern.torch.flashlight.pro.skin.adapter.SkinAdapter;
import com.jalrazo.lantern.torch.flashlight.pro.skin.bean.Skin;
import com.jalrazo.lantern.torch.flashlight.pro.skin.presenter.SkinPresenter;

import java.util.List;

public class SkinActivity extends BaseActivity implements SkinView {

    private SkinPresenter presenter;

    private GridView gridView;
    private SkinAdapter adapter;

    /**
     * Passes only the clicked view's id, leaving the presenter to decide what the back control
     * does.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.onViewClicked(v.getId());
        }
    };

    /**
     * Skips the presenter, because the adapter holds the selected skin and handles the whole
     * change.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            adapter.onSkinClicked(position);
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, SkinActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The views must be set up before the presenter. attach may call showSkins, and that needs the
     * adapter to exist already.
     */
    private void init() {
        setupViews();
        setupPresenter();
    }

    private void setupPresenter() {
        presenter = new SkinPresenter(this);
        presenter.attach();
    }

    private void setupViews() {
        setContentView(R.layout.activity_skin);

        findViewById(R.id.back_view).setOnClickListener(backClickListener);

        gridView = findViewById(R.id.skin_grid_view);
        gridView.setOnItemClickListener(itemClickListener);

        adapter = new SkinAdapter(this);
        gridView.setAdapter(adapter);
    }

    @Override
    public void showSkins(List<Skin> skins) {
        // Hands the list to the adapter, which also finds the selected skin in it and redraws the
        // grid.
        adapter.setSkins(skins);
    }

    @Override
    public void selectSkin(int skinId) {
        // setSelection takes an adapter position; skins are listed in id order from 1, so the
        // item of this id sits at id - 1.
        gridView.setSelection(skinId - 1);
    }

    @Override
    public void close() {
        finish();
    }
}

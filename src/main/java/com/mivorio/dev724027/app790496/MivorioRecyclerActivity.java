/*
 * Builds the menu screens. The base onCreate sets the theme, then initViews() sets the title
 * feature, the content view and the title; only after that is the recycler looked up and filled.
 * Each row's text comes from the manifest label of its class name, and a tap builds an explicit
 * intent to that class and passes it to Navigator.
 */
package com.mivorio.dev724027.app790496;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A screen that lists the menu: one row a class of getActivityClasses(), titled with that
 * activity's label from the manifest. A tap on a row opens the activity.
 */
public abstract class MivorioRecyclerActivity extends MivorioActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate and before findViewById, because the recycler exists only
        // once initLayout() has set the content view.
        initViews();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MenuAdapter(getActivityClasses()));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.photo_index_main);
    }

    private ComponentName componentOf(String className) {
        // Menu entries are package-relative.
        return new ComponentName(this, getPackageName() + "." + className);
    }

    private final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
        private final String[] classNames;

        MenuAdapter(String[] classNames) {
            this.classNames = classNames;
        }

        @Override
        public int getItemCount() {
            return classNames.length;
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a plain TextView, which onBindViewHolder relies on when it casts
            // itemView.
            View v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new MenuViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            // Falls back to the raw class name when the manifest has no such activity.
            CharSequence label = classNames[position];
            try {
                PackageManager pm = getPackageManager();
                label = pm.getActivityInfo(componentOf(classNames[position]), 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            ((TextView) holder.itemView).setText(label);
        }

        final class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            MenuViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION is reported while the row is being removed or rebound; a tap at that
                // moment does nothing.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Navigator.launch(MivorioRecyclerActivity.this, new Intent().setComponent(componentOf(classNames[position])));
                }
            }
        }
    }
}

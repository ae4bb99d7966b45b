/*
 * Lists every DeveloperOptions constant in a vertical RecyclerView. Tapping a row runs that
 * constant's action and shows a toast with its title. CHANGE_LANGUAGE is the exception: it opens a
 * single-choice locale picker under REQUEST_CODE_LANGUAGE. The picked index returns through
 * onItemClicked, and the presenter maps it to a Locale. That Locale is applied to both the
 * fragment and application resources, and then the main activity restarts.
 */
package com.nhn.android.calendar.ui.setting.developeroptions;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.AppUtils;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.ItemPickerDialogFragment;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;

import java.util.Locale;

public class SettingDeveloperOptionsFragment extends SettingBaseFragment implements ItemPickerDialogFragment.OnItemClickListener {

    /**
     * Request code that lets onItemClicked recognise results from the language picker.
     */
    private static final int REQUEST_CODE_LANGUAGE = 33;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SettingDeveloperOptionsPresenter presenter = new SettingDeveloperOptionsPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_developer_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(this, view);

        setupRecyclerView();
    }

    @Override
    protected int getTitleResId() {
        return R.string.developer_options;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new DeveloperOptionsAdapter());
    }

    @Override
    public void onItemClicked(int position, int requestCode) {
        // Only the language request code is handled, and any other code is ignored.
        switch (requestCode) {
            case REQUEST_CODE_LANGUAGE:
                changeLanguage(presenter.getLocale(position));
                break;
        }
    }

    private void changeLanguage(Locale locale) {
        applyLocale(locale);
        AppUtils.startMainActivity(getActivity());
    }

    /**
     * The fragment's resources are updated first. The application resources are updated only while
     * the fragment has a context.
     */
    private void applyLocale(Locale locale) {
        updateLocale(locale, getResources());

        if (getContext() == null) {
            return;
        }

        updateLocale(locale, getContext().getApplicationContext().getResources());
    }

    /**
     * Changes the locale on the Resources object passed in, keeping its current display metrics.
     */
    private void updateLocale(Locale locale, Resources appContextResources) {
        DisplayMetrics displayMetrics = appContextResources.getDisplayMetrics();
        Configuration configuration = appContextResources.getConfiguration();
        configuration.setLocale(locale);
        appContextResources.updateConfiguration(configuration, displayMetrics);
    }

    class DeveloperOptionsAdapter extends RecyclerView.Adapter<DeveloperOptionsAdapter.ViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Position indexes straight into values(), so rows follow the enum's declaration
            // order.
            holder.bind(DeveloperOptions.values()[position]);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.developer_options_list_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return DeveloperOptions.values().length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(butterknife.R.id.text) TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bind(DeveloperOptions item) {
                title.setText(item.getTitle());
            }

            private void runOptionAction() {
                // Uses the same position-to-constant indexing as onBindViewHolder.
                DeveloperOptions developerOptions = DeveloperOptions.values()[getAdapterPosition()];
                if (developerOptions == null) {
                    return;
                }

                // Must run before getAction, because CHANGE_LANGUAGE returns a null action.
                if (developerOptions == DeveloperOptions.CHANGE_LANGUAGE) {
                    showLanguageDialog();
                    return;
                }

                developerOptions.getAction(getActivity()).run();

                // The toast appears only after the action has returned.
                AppToast.showText(developerOptions.getTitle() + " Clicked");
            }

            @OnClick(butterknife.R.id.text)
            public void onItemClicked() {
                runOptionAction();
            }
        }
    }

    private void showLanguageDialog() {
        // The picker opens with the current locale selected. The chosen index comes back through
        // onItemClicked with REQUEST_CODE_LANGUAGE.
        DialogFactory.ofFragment(this, REQUEST_CODE_LANGUAGE)
                .createSingleChoicePicker()
                .setTitle(R.string.change_language)
                .setItems(presenter.getLocaleDisplayNames())
                .setSelectedItem(presenter.indexOfCurrentLocale())
                .show();
    }

}

/*
 * Shows one walkthrough screen, chosen by a page index stored in the fragment arguments.
 * newInstance writes the index, onCreate turns it back into a TutorialPage, and onViewCreated
 * paints the page's background color. It then loads the page's screenshot with Glide into the
 * bound image view, transformed against the height left above the bottom controls.
 */
package com.nhn.android.calendar.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;

public class TutorialPageFragment extends BaseFragment {

    private static final String pageArgKey = "page";

    public static TutorialPageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(pageArgKey, page);

        TutorialPageFragment fragment = new TutorialPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TutorialPage page;
    @BindView(R.id.tutorial_image) ImageView image;
    @BindDimen(R.dimen.tutorial_bottom_layout_height) int bottomLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored index is used directly as an ordinal, so it must be 0 to 3; any other value
        // throws ArrayIndexOutOfBoundsException.
        page = TutorialPage.values()[getFragmentArgs().getInt(pageArgKey)];
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_walk_through_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the lines below read image and bottomLayout.
        bindButterKnife(this, view);


        view.setBackgroundColor(page.getBackgroundColor(view));
        // Example: a 1920 px screen and a 300 px bottom layout give 1620 px.
        int im = DisplayUtils.getScreenHeight() - bottomLayout;
        Glide.with(this)
                .load(page.getImageResId())
                .transform(new TutorialTransformation(im, page.name()))
                .into(image);
    }
}

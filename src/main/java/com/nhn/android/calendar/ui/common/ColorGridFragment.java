/*
 * Shows every category color in a five-column grid and lets the user pick one. The current color
 * is marked, along with any color in the presenter's selected set. onCreate reads the initial
 * color id from the arguments. onViewCreated then binds views, tints the header and seeds the
 * adapter. Tapping an item, or the back button, ends in onBackClicked. It compares the adapter's
 * selectedColorId with the initial id, posts a ColorSelectChangedEvent only when they differ, and
 * closes. The fragment reads the adapter's selectedColorId field directly, so both share that
 * state.
 */
package com.nhn.android.calendar.ui.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.color.CategoryColor;
import com.nhn.android.calendar.support.color.CategoryColorSupport;
import com.nhn.android.calendar.support.color.UiColor;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.setting.ColorOvalShapeDrawable;
import com.nhn.android.calendar.ui.setting.color.GridItemDecoration;
import com.nhn.android.calendar.ui.setting.color.SettingColorManagementPresenter;

import java.util.HashSet;

/**
 * 색상 리스트 Fragment
 */
public class ColorGridFragment extends BaseFragment {

    private static final String COLOR_GROUP_ID_KEY = "colorGroupId";

    class ColorSelectedAdapter extends RecyclerView.Adapter<ColorSelectedAdapter.ColorSelectedViewHolder> {

        /**
         * Ids drawn as checked besides the current one. The setter stores the given set reference,
         * and the empty default lets isSelected run before setup.
         */
        private HashSet<Integer> selectedColors = new HashSet<>();
        /**
         * -1 until setupRecyclerView copies colorGroupId in. onBackClicked compares this value
         * against colorGroupId.
         */
        private int selectedColorId = -1;

        public void setSelectedColors(HashSet<Integer> selectedColors) {
            this.selectedColors = selectedColors;
        }

        public void setSelectedColorId(int selectedColorId) {
            this.selectedColorId = selectedColorId;
        }

        @NonNull
        @Override
        public ColorSelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColorSelectedViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.color_selected_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ColorSelectedViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            // The count comes from the CategoryColorSupport singleton, so adapter position n is
            // the color returned by getColorByIndex(n) in both bind and onItemClick.
            return CategoryColorSupport.getInstance().getColorCount();
        }

        class ColorSelectedViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image)
            ImageView imageView;

            ColorSelectedViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this::onItemClick);
                ButterKnife.bind(this, itemView);
            }

            private void onItemClick(View v) {
                // If the lookup returns null, the selection is left unchanged but the screen still
                // closes below. onBackClicked then posts only if an earlier value differs from the
                // initial id.
                CategoryColor itemColor = CategoryColorSupport.getInstance().getColorByIndex(getAdapterPosition());
                if (itemColor != null) {
                    selectedColorId = itemColor.getId();
                    // Rebinds every item so the white stroke moves from the old color to the new
                    // one.
                    notifyDataSetChanged();
                }
                // Calls the enclosing fragment's method, reachable because the holder is an inner
                // class of an inner class.
                onBackClicked();
            }

            void bind(int position) {

                CategoryColor colorByIndex = CategoryColorSupport.getInstance().getColorByIndex(position);
                ColorOvalShapeDrawable shapeDrawable = new ColorOvalShapeDrawable();
                // Unlike onItemClick, this assumes getColorByIndex returns non-null for every
                // position below getItemCount.
                shapeDrawable.setFillColor(colorByIndex.getColor());
                // The white stroke marks only the current id, while the check mark covers the
                // current id or any id in selectedColors. With selectedColorId 3 and
                // selectedColors {5}, item 3 gets stroke and check, item 5 only the check.
                if (colorByIndex.getId() == selectedColorId) {
                    shapeDrawable.setStrokeColor(Color.WHITE);
                }
                shapeDrawable.setChecked(isSelected(colorByIndex));
                imageView.setBackground(shapeDrawable);

            }

            private boolean isSelected(@NonNull CategoryColor categoryColor) {
                return categoryColor.getId() == selectedColorId || selectedColors.contains(categoryColor.getId());
            }
        }
    }

    /**
     * 색상이 선택되었을 때 발생되는 event
     */
    public static class ColorSelectChangedEvent {

        /**
         * Id of the color chosen when the grid closed.
         */
        private final int colorId;

        public ColorSelectChangedEvent(int colorId) {
            this.colorId = colorId;
        }

        public int getColorId() {
            return colorId;
        }
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    View header;

    @BindDimen(R.dimen.color_grid_item_margin)
    int gridItemMargin;

    /**
     * Color id the screen opened with; -1 if the arguments lack it.
     */
    private int colorGroupId;
    private ColorSelectedAdapter adapter = new ColorSelectedAdapter();

    private SettingColorManagementPresenter presenter = new SettingColorManagementPresenter();

    /**
     * ColorGridFragment를 생성함.
     *
     * @param colorGroupId 현재 selected된 색상Id
     * @return ColorGridFragment
     */
    public static ColorGridFragment newInstance(int colorGroupId) {
        // Kept in the arguments Bundle so the id survives fragment recreation.
        final Bundle args = new Bundle();
        args.putInt(COLOR_GROUP_ID_KEY, colorGroupId);

        final ColorGridFragment fragment = new ColorGridFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        colorGroupId = getSafeArguments().getInt(COLOR_GROUP_ID_KEY, -1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_color_grid, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the header and recyclerView are used, since those fields stay null until
        // bound.
        bindViews(this, view);

        applyHeaderColor(colorGroupId);
        setupRecyclerView();
    }

    private void applyHeaderColor(int colorGroupId) {
        // The header takes the all-day text color of the UiColor for the initial id.
        UiColor uiColor = UiColor.of(colorGroupId);
        header.setBackgroundColor(uiColor.getAllDayTextColor());
    }

    @OnClick(R.id.back_button)
    public void onBackClicked() {
        // Opened with 3, the user taps 7: an event with 7 is posted. Tapping 3 again closes
        // without an event.
        if (colorGroupId != adapter.selectedColorId) {
            EventBusProvider.post(new ColorSelectChangedEvent(adapter.selectedColorId));
        }
        close();
    }

    private void setupRecyclerView() {
        // Both selection inputs are set before the adapter is attached, so the first bind already
        // sees them.
        adapter.setSelectedColors(presenter.getSelectedColors());
        adapter.setSelectedColorId(colorGroupId);
        // Five columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridItemDecoration(gridItemMargin));
        recyclerView.setAdapter(adapter);
    }

}

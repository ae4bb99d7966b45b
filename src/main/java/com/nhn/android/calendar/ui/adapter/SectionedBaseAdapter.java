/*
 * Flattens sections into one adapter list in which each section contributes a header row followed
 * by its items, and maps flat positions back to a section and an index inside it. Subclasses
 * supply the section counts, items and views. getCount walks all sections once and fills the
 * position maps that later lookups read. The caches persist until clearCaches is called, so a
 * subclass whose data changes must clear them before notifying the list.
 */
package com.nhn.android.calendar.ui.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

abstract public class SectionedBaseAdapter extends BaseAdapter {

	/**
	 * Neither static type field is assigned in this class, so both read as 0 here.
	 */
	static private int sectionViewType;
	static private int itemViewType;

	private SparseIntArray sectionForPosition = new SparseIntArray(9300);
	private SparseIntArray positionInSection = new SparseIntArray(9300);
	private SparseIntArray sectionSizes = new SparseIntArray(1728);
	private SparseIntArray sectionStartPositions = new SparseIntArray(1728);
	private SparseIntArray headerPositions = new SparseIntArray(1728);
	/**
	 * -1 marks the count as not yet computed; clearCaches resets it to -1.
	 */
	private int cachedCount = -1;
	private int cachedSectionCount = -1;

	abstract public Object getItemInSection(final int section,
            final int position);

	abstract public long getItemIdInSection(final int section,
            final int position);

	abstract public int getItemCountInSection(final int section);

	abstract public View getItemViewInSection(final int section,
            final int position, final View convertView, final ViewGroup parent);

	abstract public int getNumberOfSections();

	abstract public View getSectionHeaderView(final int section,
            final View convertView, final ViewGroup parent);
	
	private int getSectionSize(final int section) {
      int size = this.sectionSizes.get(section, -1);
      if (size > -1)
        return size;
      
      size = getItemCountInSection(section);
      this.sectionSizes.put(section, size);
      
      return size;
    }
	
	private int getSectionCount() {
      if (this.cachedSectionCount >= 0)    
        return this.cachedSectionCount;
      
      this.cachedSectionCount = getNumberOfSections();
      return this.cachedSectionCount;
    }

	public int getItemViewTypeCount() {
		return 1;
	}

	public int getItemViewTypeInSection(final int section, final int position) {
		return SectionedBaseAdapter.itemViewType;
	}

	/**
	 * Returns the cached start when one is present; otherwise it sums one header plus the item
	 * count of each earlier section. With sizes [2, 0, 3], section 2 starts at (1 + 2) + (1 + 0) =
	 * 4.
	 */
	public final int getSectionStartPosition(final int section) {
	  int ssp = sectionStartPositions.get(section, -1);
	  if (ssp > -1)
	    return ssp;

      int position = 0;
      for (int i = 0; i < section; i++) {
        sectionStartPositions.put(i, position);
        position += 1 + getItemCountInSection(i);
      }

      return position;
    }
	
	public final int getCount() {
		int c = 0;

		if (this.cachedCount >= 0)
          return this.cachedCount;
		
		
		// Example with sizes [2, 0, 3]: headers land at 0, 3 and 4, items at 1–2 and 5–7, and the
		// count is 8.
		for (int i = 0; i < getSectionCount(); i++) {
			sectionStartPositions.put(i, c);
			headerPositions.put(c, i);
			c++; // for section header

			final int sectionSize = getSectionSize(i);
			sectionSizes.put(i, sectionSize);
			
			for (int j = 1; j <= sectionSize; j++) {
				sectionForPosition.put(c, i);
				positionInSection.put(c, j - 1);
				c++;
			}
		}

		this.cachedCount = c;
		return c;
	}

	public final Object getItem(final int position) {
		return getItemInSection(getSectionForPosition(position),
                getItemPositionInSection(position));
	}

	public final long getItemId(final int position) {
		return getItemIdInSection(getSectionForPosition(position),
                getItemPositionInSection(position));
	}

	/**
	 * Header types are offset by getItemViewTypeCount so they never collide with item types. With
	 * the defaults, items are type 0 and headers are type 1, out of the 2 types reported by
	 * getViewTypeCount.
	 */
	public final int getItemViewType(final int position) {
		if (isSectionHeader(position))
			return getItemViewTypeCount()
                    + getSectionHeaderViewType(getSectionForPosition(position));
		else
			return getItemViewTypeInSection(getSectionForPosition(position),
                    getItemPositionInSection(position));
	}

	public final View getView(final int position,
            final View convertView, final ViewGroup parent) {
		if (isSectionHeader(position))
			return getSectionHeaderView(getSectionForPosition(position),
                    convertView, parent);
		else
			return getItemViewInSection(getSectionForPosition(position),
                    getItemPositionInSection(position), convertView, parent);
	}

	public final int getViewTypeCount() {
		return getSectionHeaderViewTypeCount() + getItemViewTypeCount();
	}

	/**
	 * For an uncached position, scans the sections and subtracts the header slot. A header
	 * position therefore yields -1, and a position past the last section yields 0.
	 */
	public int getItemPositionInSection(final int itemPosition) {
      int pos = positionInSection.get(itemPosition, -1);
      if (pos > -1)
        return pos;
      
      int c = 0;
      for (int i = 0; i < getSectionCount(); i++) {
        final int nextc = c + getSectionSize(i) + 1;
        if (itemPosition >= c && itemPosition < nextc) {
          pos = (itemPosition - c) - 1;
          positionInSection.put(itemPosition, pos);
          return pos;
        }

        c = nextc;
      }
      return 0;
    }

	/**
	 * Positions past the last section fall back to section 0.
	 */
	public final int getSectionForPosition(final int position) {
      final int sp = sectionForPosition.get(position, -1);
      if (sp > -1)
        return sp;

      int sectionStartPosition = 0;
      for (int i = 0; i < getSectionCount(); i++) {
        final int nextcount = sectionStartPosition + getSectionSize(i) + 1;
        if (position >= sectionStartPosition && position < nextcount) {
          sectionForPosition.put(position, i);
          return i;
        }

        sectionStartPosition = nextcount;
      }
      return 0;
    }

	public int getSectionHeaderViewType(final int section) {
		return SectionedBaseAdapter.sectionViewType;
	}

	public int getSectionHeaderViewTypeCount() {
		return 1;
	}

	/**
	 * Answers only from headerPositions, which getCount fills, so it returns false for every
	 * position until getCount has run.
	 */
	public final boolean isSectionHeader(final int position) {
      final int section = headerPositions.get(position, -1);
      return section > -1;
    }

	/**
	 * Only forwards to notifyDataSetChanged and leaves the position caches in place.
	 */
	public void notifyDataChanged() {
		super.notifyDataSetChanged();
	}
	
	/**
	 * Resets every map and both counters so that the next getCount rebuilds the layout from the
	 * subclass.
	 */
	protected void clearCaches() {
	  sectionForPosition.clear();
	  positionInSection.clear();
	  sectionSizes.clear();
	  sectionStartPositions.clear();
	  headerPositions.clear();
	  this.cachedCount = -1;
	  this.cachedSectionCount = -1;
	}
}

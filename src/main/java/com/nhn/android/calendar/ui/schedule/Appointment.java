/*
 * Holds an appointment's invitee list, visibility, title, place, join type and memo behind plain
 * getters and setters. The copy constructor treats a null source as an empty appointment and
 * builds a fresh list from each invitee's clone(), so the copy's list can be edited apart from the
 * source's. Invitee lookups go through findInvitee, while equals compares identity only.
 */
package com.nhn.android.calendar.ui.schedule;

import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.model.type.AppointmentOptionJoinType;

import java.util.ArrayList;
import java.util.List;

public class Appointment {

	private ArrayList<Invitee> invitees;

	private boolean visible = true;

	private String title;
	private String place;

	private AppointmentOptionJoinType joinType;

	private String memo;

	public Appointment() {
	}

	public Appointment(Appointment src) {
		if (src == null) {
			src = new Appointment();
		}

		// A source without a list leaves invitees null rather than empty.
		if (src.getInvitees() != null) {
			ArrayList<Invitee> list = new ArrayList<Invitee>();
			for (Invitee invitee : src.getInvitees()) {
				list.add(invitee.clone());
			}
			setInvitees(list);
		}

		setVisible(src.isVisible());
		setTitle(src.getTitle());
		setPlace(src.getPlace());
		setJoinType(src.getJoinType());

		setMemo(src.getMemo());
	}

	public void clearInvitees() {
		invitees = null;
	}

	/**
	 * Returns true whenever either list is null or this list is empty, whatever the other holds.
	 * Otherwise the sizes must match and each invitee here must equal some invitee there, so [A,
	 * A] against [A, B] still counts as the same.
	 */
	public boolean hasSameInvitees(Appointment a) {
		List<Invitee> invs = getInvitees();
		List<Invitee> it = a.getInvitees();
		if(invs != null && it != null) {
			if(!invs.isEmpty()) {
				if(invs.size() != it.size()) {
					return false;
				}

				for(Invitee inv : invs) {
					boolean contains = false;
					for(Invitee mInv : it) {
						if(inv.equals(mInv)) {
							contains = true;
						}
					}
					if(contains == false){
						return false;
					}
				}
			}
		}
		return true;
	}
	
	public boolean containsInvitee(String inviteeId) {
		return findInvitee(inviteeId) != null;
	}

	public int getInviteeCount() {
		if (invitees == null) {
			return 0;
		}
		return invitees.size();
	}

	public ArrayList<Invitee> getInvitees() {
		return invitees;
	}

	public AppointmentOptionJoinType getJoinType() {
		return joinType;
	}

	public String getTitle() {
		return title;
	}

	public String getPlace() {
		return place;
	}

	public String getMemo() {
		return memo;
	}

	public boolean isInvited(String inviteeId) {
		return findInvitee(inviteeId) != null;
	}

	public boolean isHidden() {
		return !isVisible();
	}

	public boolean isVisible() {
		return visible;
	}

	public Invitee findInvitee(String inviteeId) {
		if (invitees == null) {
			return null;
		}

		for (Invitee invitee : invitees) {
			// Matches the id against field b ignoring case and returns the first hit; a null id
			// never matches.
			if (inviteeId != null && inviteeId.equalsIgnoreCase(invitee.b)) {
				return invitee;
			}
		}

		return null;
	}

	public void setInvitees(ArrayList<Invitee> inv) {
		this.invitees = inv;
	}

	public void setJoinType(AppointmentOptionJoinType joinType) {
		this.joinType = joinType;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Override
	public boolean equals(Object that) {
		return this == that;
	}
}

/*
 * Holds one notice's fields with plain getters and setters, plus a visible flag that is not in the
 * parcel source's fields but is set by the archive manager. It can travel through a Parcel, where
 * writeToParcel and createFromParcel must use the same field order. It can also travel through
 * Java serialization, which works because every field is a primitive or a String.
 */
package com.nhn.android.navernotice;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NaverNoticeData implements Parcelable, Serializable {

	/**
	 * seq and type are the only numeric fields; their setters take strings and parse them.
	 */
	private int seq;
	private int type;
    private String category;
    private String title;
    private String content;
    private String summary;
    private String detailUrl;
    private String extraText;
    private String webUrl;
    private String closable;
    private String startTime;
    private String endTime;
    private String date;
    private String endDate;
    private String provider;
    private String linkUrl;
    private String appStoreYn;
    
    private boolean visible;
    
    public String getSummary() {
      return summary;
    }
    
    public String getCategory() {
      return category;
    }    

    public String getContent() {
      return content;
    }
    
    public String getEndDate() {
      return endDate;
    }
    
    public String getLinkUrl() {
      return linkUrl;
    }
    
    public String getDate() {
      return date;
    }
    
    public String getProvider() {
      return provider;
    }
    
    public String getDetailUrl() {
      return detailUrl;
    }
    
    public String getEndTime() {
      return endTime;
    }
    
    public String getClosable() {
      return closable;
    }
    
    public String getWebUrl() {
      return webUrl;
    }
    
    public int getSeq() {
      return seq;
    }
    
    public String getTitle() {
      return title;
    }
    
    public int getType() {
      return type;
    }
    
    public String getExtraText() {
      return extraText;
    }
    
    public String getStartTime() {
      return startTime;
    }
    
    public boolean isVisible() {
      return this.visible;
    }
    
    public String getAppStoreYn() {
    	return appStoreYn;
    }
    
    public void setAppStoreYn(String appStoreYn) {
    	this.appStoreYn = appStoreYn;
    }

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setClosable(String closable) {
		this.closable = closable;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null or non-numeric input, and this setter
	 * does not catch it.
	 */
	public void setSeq(String seq) {
		this.seq = Integer.parseInt(seq);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The parsed value is the type code that NaverNoticeDefine's TYPE_ constants name.
	 */
	public void setType(String type) {
		this.type = Integer.parseInt(type);
	}

	public void setExtraText(String extraText) {
		this.extraText = extraText;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

    /**
     * Only the sequence number is printed.
     */
    @Override
    public String toString() {
        return new StringBuilder().append("Seq: ").append(seq).toString();
    }
    
    @Override
    public int describeContents() {
		return 0;
	}
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
		// Both ints come first, then the strings in a fixed order. Closable is written right after
		// category, and createFromParcel reads it in that same slot.
		dest.writeInt(this.seq);
		dest.writeInt(this.type);
		dest.writeString(this.category);
		dest.writeString(this.closable);
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.summary);
		dest.writeString(this.detailUrl);
		dest.writeString(this.extraText);
		dest.writeString(this.webUrl);
		dest.writeString(this.startTime);
		dest.writeString(this.endTime);
		dest.writeString(this.date);
		dest.writeString(this.endDate);
		dest.writeString(this.provider);
		dest.writeString(this.linkUrl);
		dest.writeString(this.appStoreYn);
		// visible is written as a boxed Boolean with writeValue, so the reader must use readValue
		// and cast back.
		dest.writeValue(Boolean.valueOf(this.visible));
	}
    
    public static final Parcelable.Creator<NaverNoticeData> CREATOR = new Parcelable.Creator<NaverNoticeData>() {
		@Override
		public NaverNoticeData createFromParcel(Parcel source) {
			NaverNoticeData data = new NaverNoticeData();
			data.seq = source.readInt();
			data.type = source.readInt();
			data.category = source.readString();
			data.closable = source.readString();
			data.title = source.readString();
			data.content = source.readString();
			data.summary = source.readString();
			data.detailUrl = source.readString();
			data.extraText = source.readString();
			data.webUrl = source.readString();
			data.startTime = source.readString();
			data.endTime = source.readString();
			data.date = source.readString();
			data.endDate = source.readString();
			data.provider = source.readString();
			data.linkUrl = source.readString();
			data.appStoreYn = source.readString();
			// The cast holds only while the writer keeps storing a Boolean at this position.
			data.visible = ((Boolean) source.readValue(null)).booleanValue();
			return data;
		}

		@Override
		public NaverNoticeData[] newArray(int size) {
			return null;
		}
    };
}

/*
 * Coupon record that can be passed between Android components as a Parcelable, with a nested
 * Parcelable Name for each listed game. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them: the id, four strings, the Name list, four ints and two longs.
 * Both must change together, or every later field is misread.
 */
package com.lorretra.xysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 优惠券。金额单位为分，rate 为折扣（85 即 8.5 折），enddate / locktime 为秒；
 * limittype 为 full / whitelist / blacklist，apps 为白名单或黑名单中的游戏。
 * 券 id 在应答中的键为 ticketid。
 */
public class CouponBaseBean implements Parcelable {

    /** 折扣券 */
    public static final String CATEGORY_DISCOUNT = "discount";
    /** 满减券 */
    public static final String CATEGORY_FULL_REDUCTION = "coupon";
    /** 可拆分代金券 */
    public static final String CATEGORY_SPLIT = "split";

    /**
     * Reached through getId and setId, whose names differ from the field's.
     */
    private int ticketid;
    private String name;
    private String category;
    private String limittype;
    private String notice;
    private List<Name> apps;
    /**
     * As a percentage, 85 applied to a 10000 order leaves 8500 to pay; callers do that arithmetic,
     * because this class holds no price logic.
     */
    private int rate;
    private int overamount;
    private int reduceamount;
    private int mreduceamount;
    /**
     * Both values are longs in seconds, so compare them with System.currentTimeMillis() / 1000,
     * not the raw millisecond value.
     */
    private long enddate;
    private long locktime;

    public CouponBaseBean() {
    }

    protected CouponBaseBean(Parcel in) {
        ticketid = in.readInt();
        name = in.readString();
        category = in.readString();
        limittype = in.readString();
        notice = in.readString();
        // createTypedArrayList returns null when writeTypedList wrote a null list, so apps may
        // still be null after unparceling.
        apps = in.createTypedArrayList(Name.CREATOR);
        rate = in.readInt();
        overamount = in.readInt();
        reduceamount = in.readInt();
        mreduceamount = in.readInt();
        enddate = in.readLong();
        locktime = in.readLong();
    }

    /**
     * Android rebuilds the object from a Parcel only through a public static field named CREATOR.
     */
    public static final Creator<CouponBaseBean> CREATOR = new Creator<CouponBaseBean>() {
        @Override
        public CouponBaseBean createFromParcel(Parcel in) {
            return new CouponBaseBean(in);
        }

        @Override
        public CouponBaseBean[] newArray(int size) {
            return new CouponBaseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field by field. For example, writing
        // rate before apps would make the reader take rate's int as the list size.
        dest.writeInt(ticketid);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(limittype);
        dest.writeString(notice);
        // Writes the list length and then each Name through its own writeToParcel, or -1 for a
        // null list.
        dest.writeTypedList(apps);
        dest.writeInt(rate);
        dest.writeInt(overamount);
        dest.writeInt(reduceamount);
        dest.writeInt(mreduceamount);
        dest.writeLong(enddate);
        dest.writeLong(locktime);
    }

    public int getId() {
        return ticketid;
    }

    public void setId(int id) {
        this.ticketid = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLimittype() {
        return limittype;
    }

    public void setLimittype(String limittype) {
        this.limittype = limittype;
    }

    public String getNotice() {
        return notice;
    }

    public List<Name> getApps() {
        return apps;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getOveramount() {
        return overamount;
    }

    public void setOveramount(int overamount) {
        this.overamount = overamount;
    }

    public int getReduceamount() {
        return reduceamount;
    }

    public void setReduceamount(int reduceamount) {
        this.reduceamount = reduceamount;
    }

    /**
     * Like notice, apps and locktime, this field has no setter, so outside this class only
     * reflection or the Parcel constructor can set it.
     */
    public int getMreduceamount() {
        return mreduceamount;
    }

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public long getLocktime() {
        return locktime;
    }

    /**
     * 白名单 / 黑名单中的一个游戏
     */
    public static class Name implements Parcelable {
        private String name;

        public Name() {
        }

        /**
         * Reads the single string written by writeToParcel below, so the two must stay in step.
         */
        protected Name(Parcel in) {
            name = in.readString();
        }

        public static final Creator<Name> CREATOR = new Creator<Name>() {
            @Override
            public Name createFromParcel(Parcel in) {
                return new Name(in);
            }

            @Override
            public Name[] newArray(int size) {
                return new Name[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        public String getName() {
            return name;
        }
    }
}

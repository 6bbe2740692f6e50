/*
 * A read-only holder of a coupon price breakdown. It holds the amount to pay as text, a total
 * line, and two sections. Each section has a title, a subtitle, a price, a highlight flag and
 * detail rows. Prices are strings and are never parsed here.
 */
package com.garrora.xes.business.ucenter.model;

import java.util.List;

/** A coupon price breakdown: the price to pay, the total, and the actual and overflow sections with their rows. */
public class PYCouponDetail {
    private String actualPrice;
    /**
     * Null when nothing has set it; the same holds for both sections.
     */
    private TotalDataBean totalData;
    /**
     * An int, so it is 0 when unset.
     */
    private int couponSize;
    private SectionBean actualData;
    private SectionBean overflowData;

    public String getActualPrice() {
        return actualPrice;
    }

    public TotalDataBean getTotalData() {
        return totalData;
    }

    public int getCouponSize() {
        return couponSize;
    }

    public SectionBean getActualData() {
        return actualData;
    }

    public SectionBean getOverflowData() {
        return overflowData;
    }

    public static class TotalDataBean {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class SectionBean {
        private boolean isHighLighted;
        private String title;
        private String subTitle;
        private String price;
        /**
         * Null when unset, so callers must check before iterating.
         */
        private List<DetailBean> detail;

        /**
         * The accessor is named isIsHighLighted because the field itself already starts with is.
         */
        public boolean isIsHighLighted() {
            return isHighLighted;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getPrice() {
            return price;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }
    }

    /** One row of a section: what it is and its amount. */
    public static class DetailBean {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}

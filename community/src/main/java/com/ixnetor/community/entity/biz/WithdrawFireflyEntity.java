/*
 * Response bean for a withdrawal screen: two double amounts, bonds and havebonds, and a list of
 * currency entries. Each currency entry gives a name, a symbol and a rate line.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class WithdrawFireflyEntity extends BaseBean {
    private double bonds;
    private double havebonds;
    private List<CurrercyInfoBean> currercyInfo;

    public double getBonds() {
        return bonds;
    }

    public void setBonds(double bonds) {
        this.bonds = bonds;
    }

    public double getHavebonds() {
        return havebonds;
    }

    /**
     * Takes a float, so a value set here is widened to double with float precision; for example
     * 0.1f is stored as about 0.10000000149.
     */
    public void setHavebonds(float havebonds) {
        this.havebonds = havebonds;
    }

    public List<CurrercyInfoBean> getCurrercyInfo() {
        return currercyInfo;
    }

    public void setCurrercyInfo(List<CurrercyInfoBean> currercyInfo) {
        this.currercyInfo = currercyInfo;
    }

    /**
     * The public no-argument constructor and the setters let a deserializer or caller fill the
     * three string fields.
     */
    public static class CurrercyInfoBean {
        public CurrercyInfoBean() {
        }

        /**
         * currencyName : 泰铢
         * currencySymbol : THB
         * currencyInfo : 1.00 = 0.20
         */
        private String currencyName;
        private String currencySymbol;
        /**
         * Kept as free text, not parsed into numbers here, so any rate arithmetic must parse it
         * first.
         */
        private String currencyInfo;

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public String getCurrencyInfo() {
            return currencyInfo;
        }

        public void setCurrencyInfo(String currencyInfo) {
            this.currencyInfo = currencyInfo;
        }
    }

}

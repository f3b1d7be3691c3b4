/*
 * Holds four exchange figures, chip, diamond, level and rich, each private behind a getter and
 * setter.
 */
package com.ixnetor.community.entity.dew;

import com.ixnetor.common.base.BaseBean;

/**
 * chip, level and rich are boxed and start null, so unboxing an unset one throws
 * NullPointerException; diamond is an int starting at 0.
 */
public class DewExchangeEntity extends BaseBean {
    public Long getChip() {
        return chip;
    }

    public void setChip(Long chip) {
        this.chip = chip;
    }

    private Long chip;

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    private int diamond;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    private Integer level;

    public Long getRich() {
        return rich;
    }

    public void setRich(Long rich) {
        this.rich = rich;
    }

    private Long rich;
}

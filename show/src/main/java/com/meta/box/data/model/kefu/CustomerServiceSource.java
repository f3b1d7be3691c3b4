/*
 * Enum of customer-service entry sources, each tied to a fixed string that getSource returns.
 */
package com.meta.box.data.model.kefu;

public enum CustomerServiceSource {
    Normal("normal"),
    Feedback("fankui"),
    Other("else");
    
    private final String source;

    private CustomerServiceSource(String source) {
        this.source = source;
    }

    public final String getSource() {
        return this.source;
    }
}

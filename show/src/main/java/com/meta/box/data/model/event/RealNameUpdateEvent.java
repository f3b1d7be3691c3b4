/*
 * Event carrying one fixed int age, stored without any range check.
 */
package com.meta.box.data.model.event;

public final class RealNameUpdateEvent {
    private final int age;

    public RealNameUpdateEvent(int age) {
        this.age = age;
    }

    public final int getAge() {
        return this.age;
    }
}

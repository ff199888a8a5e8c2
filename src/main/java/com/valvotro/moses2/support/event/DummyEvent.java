/*
 * Plain holder for one row: a nullable Long id that stays null until set, plus greeting and
 * timestamp strings. The no-argument constructor leaves all three null, and the full constructor
 * assigns them in the order declared.
 */
package com.valvotro.moses2.support.event;

/**
 * Entity of table DUMMY_EVENT (DummyEventDao).
 */
public class DummyEvent {
    private Long id;
    private String greeting;
    private String timestamp;

    public DummyEvent() {
    }

    public DummyEvent(Long id, String greeting, String timestamp) {
        this.id = id;
        this.greeting = greeting;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}

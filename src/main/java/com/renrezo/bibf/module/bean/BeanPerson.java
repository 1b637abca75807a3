package com.renrezo.bibf.module.bean;

/**
 * A ticket holder picked on the ticket screen: name, ID card number, phone and the request id
 * the identity check returned for this person.
 */
public class BeanPerson {

    private final String name;
    private final String id;
    private final String phone;
    private final String requestId;

    public BeanPerson(String name, String id, String phone, String requestId) {
        this.name = name;
        this.id = id;
        this.phone = phone;
        this.requestId = requestId;
    }

    public String getName() { return name; }
    public String getId() { return id; }
    public String getPhone() { return phone; }
    public String getRequestId() { return requestId; }
}

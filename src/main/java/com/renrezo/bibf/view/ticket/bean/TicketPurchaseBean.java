package com.renrezo.bibf.view.ticket.bean;

/**
 * JSON body of ticket/purchase: the product, its ExtBean entries (ext) and one BindBean per ticket
 * holder (bind). The arrays are typed Object[] by the caller; Gson writes each element by its
 * runtime class.
 */
public class TicketPurchaseBean {

    public String productId;
    public Object[] ext;
    public Object[] bind;

    public TicketPurchaseBean(String productId, Object[] ext, Object[] bind) {
        this.productId = productId;
        this.ext = ext;
        this.bind = bind;
    }
}

package com.renrezo.bibf.view.ticket.callback;

/**
 * Told by the ticket list which ticket kind is selected (-1 = none).
 */
public interface TicketDataCallBack {

    void getPosition(int position);
}

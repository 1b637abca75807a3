/*
 * An ILayout that also hands out the ContactListView it contains.
 */
package com.tencent.tim.view.contact.interfaces;

import com.tencent.tim.base.ILayout;
import com.tencent.tim.view.contact.ContactListView;

public interface IContactLayout extends ILayout {

    ContactListView getContactListView();
}

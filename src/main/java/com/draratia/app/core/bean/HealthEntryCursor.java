/*
 * Writes HealthEntry objects to ObjectBox. put passes the string, long and int fields by their
 * property ids to one native collect call, which inserts or updates the object and returns its id.
 * The factory creates one cursor for each transaction of the store.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class HealthEntryCursor extends Cursor<HealthEntry> {
  public static final HealthEntry_.IdGetter ID_GETTER = HealthEntry_.idGetter;

  /**
   * Property ids are read from HealthEntry_, so they always follow that meta class.
   */
  public final static int __ID_entryName = HealthEntry_.entryNameProperty.id;
  public final static int __ID_goal = HealthEntry_.goalProperty.id;
  public final static int __ID_progressValue = HealthEntry_.progressValueProperty.id;
  public final static int __ID_date = HealthEntry_.dateProperty.id;

  public HealthEntryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HealthEntry_.instance, boxStore);
  }

  @Override
  protected long getId(HealthEntry entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(HealthEntry entity) {
    String entryName = entity.entryName;
    // Unused slots get property id 0; a null entryName also gets id 0, so no value is written for
    // it.
    long id = collect313311(cursor, entity._id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        entryName != null ? __ID_entryName : 0, entryName, 0, null, 0, null, 0, null,
        __ID_date, entity.date, 0, 0, 0, 0,
        __ID_goal, entity.goal, __ID_progressValue, entity.progressValue, 0, 0,
        0, 0, 0, 0);
    // Writing the id back lets a new object, sent with _id 0, carry the id it was stored under.
    entity._id = id;
    return id;
  }

  static final class CursorFactory implements io.objectbox.internal.CursorFactory<HealthEntry> {
    @Override
    public Cursor<HealthEntry> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new HealthEntryCursor(tx, cursor, boxStore);
    }
  }
}

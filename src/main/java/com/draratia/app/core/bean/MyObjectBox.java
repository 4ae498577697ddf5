/*
 * Builds the ObjectBox model in code, and a BoxStoreBuilder that uses it. getModel declares five
 * entities through one helper, which derives every uid from the entity id. builder then registers
 * each entity's meta class with that model. The entity and property ids must match the ones the
 * meta classes state, as BadgeBeanEntity_ does.
 */
package com.draratia.app.core.bean;

import app.sleep.SleepRecordBean_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The app's ObjectBox model: the entities with the entity and property ids their meta classes
 * state. Uids are fixed so that the stored model matches on every start.
 */
public class MyObjectBox {

  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(LevelBeanEntity_.instance);
    builder.entity(SleepRecordBean_.instance);
    builder.entity(HealthEntry_.instance);
    builder.entity(PlankBean_.instance);
    builder.entity(BadgeBeanEntity_.instance);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder model = new ModelBuilder();
    // 8 is the highest entity id in use, and 8000 is its uid, the same uid the helper gives
    // BadgeBeanEntity.
    model.lastEntityId(8, 8000L);
    // No indexes or relations are declared, so both are zero.
    model.lastIndexId(0, 0L);
    model.lastRelationId(0, 0L);
    entity(model, "LevelBeanEntity", 4, new String[] {"id", "level", "creatTime"},
        new int[] {PropertyType.Long, PropertyType.Int, PropertyType.Long}, 0);
    entity(model, "SleepRecordBean", 5, new String[] {"_id", "startTime", "endTime", "countFrom"},
        new int[] {PropertyType.Long, PropertyType.Long, PropertyType.Long, PropertyType.Long}, 0);
    entity(model, "HealthEntry", 6, new String[] {"_id", "entryName", "goal", "progressValue", "date"},
        new int[] {PropertyType.Long, PropertyType.String, PropertyType.Int, PropertyType.Int, PropertyType.Long}, 0);
    // PlankBean lists its id property last, so idIndex 2 marks that position as the id.
    entity(model, "PlankBean", 7, new String[] {"plankTime", "data", "id"},
        new int[] {PropertyType.Int, PropertyType.Long, PropertyType.Long}, 2);
    entity(model, "BadgeBeanEntity", 8, new String[] {"id", "badgeId", "category", "time"},
        new int[] {PropertyType.Long, PropertyType.Int, PropertyType.Int, PropertyType.Long}, 0);
    return model.build();
  }

  /** Property i has id i + 1; idIndex is the position of the id property. */
  private static void entity(ModelBuilder model, String name, int id, String[] properties, int[] types, int idIndex) {
    EntityBuilder entity = model.entity(name);
    // Example: HealthEntry, with id 6, gets uid 6000, and its last property is 5 with uid 6005.
    entity.id(id, id * 1000L).lastPropertyId(properties.length, id * 1000L + properties.length)
        .flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
    for (int i = 0; i < properties.length; i++) {
      // The id property gets the ID flag, strings stay nullable, and every other type is NOT_NULL.
      int flags = i == idIndex ? PropertyFlags.ID : types[i] == PropertyType.String ? 0 : PropertyFlags.NOT_NULL;
      entity.property(properties[i], types[i]).id(i + 1, id * 1000L + i + 1).flags(flags);
    }
    entity.entityDone();
  }
}

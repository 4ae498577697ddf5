package com.draratia.app.core.bean;

import e.a.a.b_2;
import e.a.c_2;
import e.a.f_2;

/**
 * Metadata for LevelBeanEntity. allProperties lists id, level and creatTime in the order of their
 * indices 0 to 2.
 */
public final class LevelBeanEntity_ implements c_2<LevelBeanEntity> {
  public static final Class<LevelBeanEntity> entityClass = LevelBeanEntity.class;

  public static final e.a.a.a_2<LevelBeanEntity> cursorFactory = new LevelBeanEntityCursor.CursorFactory();

  public static final LevelBeanEntity_.IdGetter idGetter = new LevelBeanEntity_.IdGetter();

  /**
   * Must stay above the properties, whose constructors take instance and would otherwise receive
   * null.
   */
  public static final LevelBeanEntity_ instance = new LevelBeanEntity_();

  public static final f_2<LevelBeanEntity> idProperty = new f_2<>(instance, 0, 1, long.class, "id", true, "id");

  public static final f_2<LevelBeanEntity> levelProperty = new f_2<>(instance, 1, 2, int.class, "level");

  public static final f_2<LevelBeanEntity> creatTimeProperty = new f_2<>(instance, 2, 3, long.class, "creatTime");

  @SuppressWarnings("unchecked")
  public static final f_2<LevelBeanEntity>[] allProperties = new f_2[] {idProperty, levelProperty, creatTimeProperty};

  @Override
  public Class<LevelBeanEntity> e() {
    return entityClass;
  }

  @Override
  public String f() {
    return "LevelBeanEntity";
  }

  @Override
  public int h() {
    return 4;
  }

  @Override
  public e.a.a.a_2<LevelBeanEntity> g() {
    return cursorFactory;
  }

  @Override
  public b_2<LevelBeanEntity> c() {
    return idGetter;
  }

  @Override
  public f_2<LevelBeanEntity>[] d() {
    return allProperties;
  }

  final static class IdGetter implements b_2 {
    @Override
    public long a(Object object) {
      // Uses the same b() getter that the cursor reads before a put.
      return ((LevelBeanEntity) object).b();
    }
  }
}

/*
 * Describes the ObjectBox schema for two entities, VidMediaPart and VidNote, and returns a
 * BoxStoreBuilder for it. getModel writes each entity's properties into a ModelBuilder and
 * serializes the result; builder pairs that model with the generated entity info classes.
 */
package com.renrifen.videoeditor;

import com.renrifen.videoeditor.media.VidMediaPart_;
import com.renrifen.videoeditor.model.VidNote_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
  /**
   * Returned unbuilt so the caller can add options before building the store.
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(VidMediaPart_.__INSTANCE);
    builder.entity(VidNote_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // This id/uid pair repeats VidNote's pair, naming it as the highest entity id, 4.
    modelBuilder.lastEntityId(4, 2394438727514594151L);
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);
    buildEntityVidMediaPart(modelBuilder);
    buildEntityVidNote(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityVidMediaPart(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VidMediaPart");
    // lastPropertyId repeats the pair of videDuration, property 5, the highest property id in this
    // entity.
    entityBuilder.id(3, 5927512380054670722L).lastPropertyId(5, 7074843722408290640L);
    entityBuilder.flags(1);
    entityBuilder.property("tableID", 6).id(1, 9060434519772278736L).flags(1);
    entityBuilder.property("mediaPath", 9).id(2, 7123576160201427411L);
    entityBuilder.property("startTime", 6).id(3, 6483118156718728482L);
    entityBuilder.property("remove", 1).id(4, 278721082864271255L);
    entityBuilder.property("videDuration", 5).id(5, 7074843722408290640L);
    entityBuilder.entityDone();
  }

  private static void buildEntityVidNote(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VidNote");
    // Likewise, lastPropertyId names comment, property 3.
    entityBuilder.id(4, 2394438727514594151L).lastPropertyId(3, 2543993104870878830L);
    entityBuilder.property("id", 6).id(1, 6457400688812616860L).flags(1);
    entityBuilder.property("text", 9).id(2, 3499490264452553962L);
    entityBuilder.property("comment", 9).id(3, 2543993104870878830L);
    entityBuilder.entityDone();
  }
}

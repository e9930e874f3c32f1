/*
 * Maps StatisticsBean2 objects to and from rows of the STATISTICS_BEAN SQLite table. The
 * constructor builds ten greenDAO Property descriptors. Their ordinals match the column order in
 * createTable and the indices used by bindValues and both readEntity methods. getAllColumns
 * derives its column names from that list, and UUID serves as the text primary key throughout.
 */
package com.common.common.statistic2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.greenrobot.greendao.Property;

@Keep
public class StatisticsDao2 {
    /**
     * Must match the quoted table name written into the createTable and dropTable statements.
     */
    public final static String TABLENAME = "STATISTICS_BEAN";

    private ArrayList<Property> propertis = new ArrayList<>();
    /**
     * A single array reused by every bindValues call, so each call overwrites the values returned
     * by the previous one.
     */
    private Object[] beanValues;

    public StatisticsDao2() {
        // Ordinal 0 is the only primary-key property, and every ordinal must equal both the
        // property's list position and its cursor column index.
        propertis.add(new Property(0, String.class, "uuid", true, "UUID"));
        propertis.add(new Property(1, String.class, "event", false, "EVENT"));
        propertis.add(new Property(2, String.class, "label", false, "LABEL"));
        propertis.add(new Property(3, Integer.class, "times", false, "TIMES"));
        propertis.add(new Property(4, Long.class, "du", false, "DU"));
        propertis.add(new Property(5, String.class, "date", false, "DATE"));
        propertis.add(new Property(6, Long.class, "tstamp", false, "TSTAMP"));
        propertis.add(new Property(7, Integer.class, "status", false, "STATUS"));
        propertis.add(new Property(8, String.class, "upid", false, "UPID"));
        propertis.add(new Property(9, String.class, "ver", false, "VER"));
        // Sized after all ten properties are added, giving indices 0 to 9 as bindValues expects.
        beanValues = new Object[propertis.size()];
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on an
     * existing table does nothing instead of failing.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"STATISTICS_BEAN\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"EVENT\" TEXT," +
                "\"LABEL\" TEXT," +
                "\"TIMES\" INTEGER," +
                "\"DU\" INTEGER," +
                "\"DATE\" TEXT," +
                "\"TSTAMP\" INTEGER," +
                "\"STATUS\" INTEGER," +
                "\"UPID\" TEXT," +
                "\"VER\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that is absent makes execSQL throw.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_BEAN\"");
    }

    /**
     * Slots follow property ordinals, and boxed values pass nulls through unchanged.
     */
    protected Object[] bindValues(StatisticsBean2 entity) {
        beanValues[0] = entity.getUuid();
        beanValues[1] = entity.getEvent();
        beanValues[2] = entity.getLabel();
        beanValues[3] = entity.getTimes();
        beanValues[4] = entity.getDu();
        beanValues[5] = entity.getDate();
        beanValues[6] = entity.getTstamp();
        beanValues[7] = entity.getStatus();
        beanValues[8] = entity.getUpid();
        beanValues[9] = entity.getVer();
        return beanValues;
    }

    /**
     * Builds a new array on each call in property order, for example index 0 holds "UUID" and
     * index 9 holds "VER".
     */
    public String[] getAllColumns() {
        String[] allColumns = new String[propertis.size()];
        for (int i = 0; i < propertis.size(); i++) {
            allColumns[i] = propertis.get(i).columnName;
        }
        return allColumns;
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The key comes from the entity's uuid, and rowId is not used because the key column is text.
     */
    protected final String updateKeyAfterInsert(StatisticsBean2 entity, long rowId) {
        return entity.getUuid();
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    public String getKey(StatisticsBean2 entity) {
        if (entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    public ArrayList<Property> getPropertis() {
        return propertis;
    }

    /**
     * Unlike getKey, a null entity causes a NullPointerException here.
     */
    public boolean hasKey(StatisticsBean2 entity) {
        return entity.getUuid() != null;
    }

    /**
     * Columns are read relative to offset, so with offset 2 UUID comes from column 2 and VER from
     * column 11. Each isNull check keeps SQL NULL as Java null instead of a default value.
     */
    public StatisticsBean2 readEntity(Cursor cursor, int offset) {

        StatisticsBean2 bean = new StatisticsBean2(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
        );
        return bean;
    }

    /**
     * Applies the same column mapping as the other readEntity, but fills an existing entity in
     * place.
     */
    public void readEntity(Cursor cursor, StatisticsBean2 entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEvent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimes(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDu(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTstamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUpid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVer(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * Reads only the key column at offset, without building an entity.
     */
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Must stay equal to the column name of property 0 and to the primary key in createTable.
     */
    public String getKeyCloumName() {
        return "UUID";
    }
}

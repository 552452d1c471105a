/*
 * Persists and observes three unit-related tables through Room: viewUnit and editUnit, each a row
 * per quantityId holding its chosen unitId, and selectedQuantityValue, holding an optional stored
 * value per id. Writes go through adapters built once in the constructor, and each write call
 * wraps its adapter in its own transaction. Reads return LiveData backed by ComputableLiveData.
 * Each read registers a weak invalidation observer on its table the first time it computes, so any
 * later change to that table re-runs the query and publishes a fresh list.
 */
package ru.midavex.steamcalculator.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO implementation; every method shares the one RoomDatabase passed to the constructor.
 */
public class UnitDaoImpl implements UnitDao {
    private final RoomDatabase database;
    /**
     * Each adapter owns its UPDATE statement text and binds entity fields into it; its handle call
     * returns without inserting when no row matches the key.
     */
    private final EntityDeletionOrUpdateAdapter<ViewUnit> viewUnitUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<EditUnit> editUnitUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<SelectedQuantityValue> selectedQuantityValueUpdateAdapter;

    /**
     * The adapters are created eagerly here so each update call only binds and runs a prepared
     * statement.
     */
    public UnitDaoImpl(RoomDatabase database) {
        this.database = database;
        this.viewUnitUpdateAdapter = new EntityDeletionOrUpdateAdapter<ViewUnit>(database) {
            @Override
            public String createQuery() {
                // The row is found by quantityId and quantityId is written back unchanged, so in
                // effect only unitId changes; UPDATE OR ABORT stops the statement on a constraint
                // conflict.
                return "UPDATE OR ABORT `viewUnit` SET `quantityId` = ?,`unitId` = ? WHERE `quantityId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ViewUnit value) {
                // Binding indexes follow the placeholders in order: ViewUnit(3, 7) binds 3, 7, 3,
                // giving SET quantityId = 3, unitId = 7 WHERE quantityId = 3.
                stmt.bindLong(1, ((long) value.getQuantityId()));
                stmt.bindLong(2, ((long) value.getUnitId()));
                stmt.bindLong(3, ((long) value.getQuantityId()));
            }
        };
        this.editUnitUpdateAdapter = new EntityDeletionOrUpdateAdapter<EditUnit>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `editUnit` SET `quantityId` = ?,`unitId` = ? WHERE `quantityId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final EditUnit value) {
                stmt.bindLong(1, ((long) value.getQuantityId()));
                stmt.bindLong(2, ((long) value.getUnitId()));
                stmt.bindLong(3, ((long) value.getQuantityId()));
            }
        };
        this.selectedQuantityValueUpdateAdapter = new EntityDeletionOrUpdateAdapter<SelectedQuantityValue>(database) {
            @Override
            public String createQuery() {
                // Keyed on id; quantityId and value are overwritten from the entity.
                return "UPDATE OR ABORT `selectedQuantityValue` SET `id` = ?,`quantityId` = ?,`value` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final SelectedQuantityValue value) {
                stmt.bindLong(1,  value.getId());
                stmt.bindLong(2, value.getQuantityId());
                // A null value must go in as SQL NULL; passing it to bindDouble would unbox null
                // and throw a NullPointerException.
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getValue());
                }
                // The fourth placeholder is the WHERE key, so it takes the same id as the first.
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public void updateViewUnit(ViewUnit viewUnit) {
        // begin, mark successful and end must run in this order: if handle throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // update back.
        database.beginTransaction();
        try {
            this.viewUnitUpdateAdapter.handle(viewUnit);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<ViewUnit>> getViewUnits() {
        final String sql = "SELECT * from viewUnit";
        // The query has no arguments, so the pooled statement is acquired with zero bind slots.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // compute runs when the LiveData needs a value and again after each invalidate;
        // getLiveData hands out the observable side.
        return new ComputableLiveData<List<ViewUnit>>() {
            private Observer observer;

            @Override
            protected List<ViewUnit> compute() {
                // The observer is created and registered only on the first compute; the field
                // keeps a strong reference, because the tracker holds it only weakly.
                if (observer == null) {
                    observer = new Observer("viewUnit") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the current list stale so compute runs again on the next
                            // refresh.
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                final Cursor cursor = database.query(statement);

                List<ViewUnit> result;
                try {
                    // getColumnIndexOrThrow fails with IllegalArgumentException if the table lacks
                    // the column, instead of returning -1.
                    final int quantityIdIndex = cursor.getColumnIndexOrThrow("quantityId");
                    final int unitIdIndex = cursor.getColumnIndexOrThrow("unitId");

                    // Presized to the row count; an empty table yields an empty list, never null.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int quantityId = cursor.getInt(quantityIdIndex);
                        final int unitId = cursor.getInt(unitIdIndex);

                        result.add(new ViewUnit(quantityId, unitId));
                    }
                } finally {
                    // The cursor is closed even when reading a row throws, and in that case no
                    // list is returned.
                    cursor.close();
                }
                return result;
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back to Room only when this object is
                // garbage-collected, not when observers detach.
                statement.release();
            }
        }.getLiveData();
    }

    @Override
    public void updateEditUnit(EditUnit unit) {
        database.beginTransaction();
        try {
            // Same commit-or-rollback pattern as updateViewUnit, applied to the editUnit table.
            this.editUnitUpdateAdapter.handle(unit);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<EditUnit>> getEditUnits() {
        final String sql = "SELECT * from editUnit";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        return new ComputableLiveData<List<EditUnit>>() {
            private Observer observer;

            @Override
            protected List<EditUnit> compute() {
                if (observer == null) {
                    observer = new Observer("editUnit") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                // The query is re-run on every recompute; the rows are mapped to EditUnit just as
                // viewUnit rows are mapped to ViewUnit.
                final Cursor cursor = database.query(statement);

                List<EditUnit> result;
                try {
                    final int quantityIdIndex = cursor.getColumnIndexOrThrow("quantityId");
                    final int unitIdIndex = cursor.getColumnIndexOrThrow("unitId");

                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int quantityId = cursor.getInt(quantityIdIndex);
                        final int unitId = cursor.getInt(unitIdIndex);

                        result.add(new EditUnit(quantityId, unitId));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        }.getLiveData();
    }

    @Override
    public void updateSelectedValues(SelectedQuantityValue... selectedValue) {
        database.beginTransaction();
        try {
            // All values are updated inside one transaction, so if one of them throws, none of
            // them is kept; an empty varargs array commits without changes.
            this.selectedQuantityValueUpdateAdapter.handleMultiple(selectedValue);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<SelectedQuantityValue>> getSelectedValues() {
        final String _sql = "SELECT * from selectedQuantityValue";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<SelectedQuantityValue>>() {
            // Same lazy weak-observer setup as the other two reads, watching the
            // selectedQuantityValue table.
            private Observer _observer;

            @Override
            protected List<SelectedQuantityValue> compute() {
                if (_observer == null) {
                    _observer = new Observer("selectedQuantityValue") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    final int idIndex = _cursor.getColumnIndexOrThrow("id");
                    final int quantityIdIndex = _cursor.getColumnIndexOrThrow("quantityId");
                    final int valueIndex = _cursor.getColumnIndexOrThrow("value");
                    // Unlike the other reads, the list is returned from inside the try, and the
                    // finally block still closes the cursor afterwards.
                    final List<SelectedQuantityValue> result = new ArrayList<SelectedQuantityValue>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SelectedQuantityValue _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(idIndex);
                        final int _tmpQuantityId;
                        _tmpQuantityId = _cursor.getInt(quantityIdIndex);
                        final Double _tmpValue;
                        // The null check must come before getDouble, because getDouble would read
                        // a NULL column as 0.0 and lose the difference between unset and zero.
                        if (_cursor.isNull(valueIndex)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getDouble(valueIndex);
                        }
                        _item = new SelectedQuantityValue(_tmpId, _tmpQuantityId, _tmpValue);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}

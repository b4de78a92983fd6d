/*
 * A key–value bag holding strings, numbers, booleans and dates in four separate concurrent maps.
 * Every typed put first removes the key from all four maps, so a key lives in at most one map and
 * its latest type wins. The untyped put and get dispatch on the value's runtime type or on which
 * map holds the key. accept walks the maps in a fixed order with a visitor, and toJson uses that
 * walk to build a JSONObject through the base class.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ExtraParams extends JsonParamsBase {
    /**
     * ConcurrentHashMap rejects null keys and values, which is why every put checks both before
     * inserting.
     */
    private ConcurrentHashMap<String, String> stringValues;
    private ConcurrentHashMap<String, Number> numberValues;
    private ConcurrentHashMap<String, Boolean> boolValues;
    private ConcurrentHashMap<String, Date> dateValues;

    public ExtraParams() {
        this.stringValues = new ConcurrentHashMap<String, String>();
        this.numberValues = new ConcurrentHashMap<String, Number>();
        this.boolValues = new ConcurrentHashMap<String, Boolean>();
        this.dateValues = new ConcurrentHashMap<String, Date>();
    }

    /**
     * Only an Integer instance is returned. For example, after putNumber("n", 5L), getInt("n", 0)
     * yields 0 because the stored value is a Long.
     */
    public int getInt(String key, int defaultValue) {
        Number value = this.getNumber(key);
        if (value != null && value instanceof Number) {
            if(value instanceof Integer) {
                return value.intValue();
            }
        }
        return defaultValue;
    }

    /**
     * The maps are probed in the order string, number, boolean, date. Because puts keep keys
     * unique across maps, at most one of them matches.
     */
    public Object get(String key) {
        ConcurrentHashMap map;
        if (this.stringValues.containsKey(key)) {
            map = this.stringValues;
        } else if (this.numberValues.containsKey(key)) {
            map = this.numberValues;
        } else if (this.boolValues.containsKey(key)) {
            map = this.boolValues;
        } else if (this.dateValues.containsKey(key)) {
            map = this.dateValues;
        } else {
            return null;
        }
        return map.get(key);
    }

    /**
     * The visitor receives string, boolean, number and date entries in that order, and each
     * non-null value is added under its key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        accept(new ParamVisitor() {
            @Override
            public void onBoolean(String key, Boolean value) {
                if (value != null) {
                ExtraParams.this.putJsonValue(json, key, value);
            }
        }

        @Override
        public void onNumber(String key, Number value) {
                if(value != null) {
                    ExtraParams.this.putJsonValue(json, key, value);
                }
        }

        @Override
        public void onString(String key, String value) {
                if(value != null) {
                    ExtraParams.this.putJsonValue(json, key, value);
                }
        }

        @Override
        public void onDate(String key, Date value) {
                if(value != null) {
                    ExtraParams.this.putJsonValue(json, key, value);
                }
            }
        });
        return json;
}

    public ExtraParams putBoolean(String key, Boolean value) {
        // Removing first clears any value of another type under this key. An empty key or a null
        // value therefore only removes, e.g. putBoolean("a", null) deletes an existing string "a".
        this.remove(key);
        if(!TextUtils.isEmpty(key) && value != null) {
            this.boolValues.put(key, value);
        }
        return this;
    }

    public ExtraParams putNumber(String key, Number value) {
        this.remove(key);
        if(!TextUtils.isEmpty(key) && value != null) {
            this.numberValues.put(key, value);
        }
        return this;
    }

    public ExtraParams putString(String key, String value) {
        this.remove(key);
        if(!TextUtils.isEmpty(key) && value != null) {
            this.stringValues.put(key, value);
        }
        return this;
    }

    public ExtraParams putDate(String key, Date value) {
        this.remove(key);
        if(!TextUtils.isEmpty(key) && value != null) {
            this.dateValues.put(key, value);
        }
        return this;
    }

    /**
     * A null value clears the key from every map. A value of any other type than String, Number,
     * Boolean or Date matches no branch and leaves existing entries untouched.
     */
    public void put(String key, Object value) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        if(value == null) {
            this.removeString(key);
            this.removeBoolean(key);
            this.removeNumber(key);
            this.removeDate(key);
            return;
        }

        if(value instanceof String) {
            this.putString(key, ((String)value));
            return;
        }

        if(value instanceof Number) {
            this.putNumber(key, ((Number)value));
            return;
        }

        if(value instanceof Boolean) {
            this.putBoolean(key, ((Boolean)value));
            return;
        }

        if(value instanceof Date) {
            this.putDate(key, ((Date)value));
        }

    }

    /**
     * A null visitor is ignored. Entries are visited strings first, then booleans, numbers and
     * dates.
     */
    public void accept(ParamVisitor visitor) {
        if(visitor == null) {
            return;
        }

        for(String key : this.stringValues.keySet()) {
            visitor.onString(key, this.stringValues.get(key));
        }

        for(String key : this.boolValues.keySet()) {
            visitor.onBoolean(key, this.boolValues.get(key));
        }

        for(String key : this.numberValues.keySet()) {
            visitor.onNumber(key, this.numberValues.get(key));
        }

        for(String key : this.dateValues.keySet()) {
            visitor.onDate(key, this.dateValues.get(key));
        }
    }

    public Boolean getBoolean(String key) {
        return this.boolValues.get(key);
    }

    public Date getDate(String key) {
        return this.dateValues.get(key);
    }

    public Number getNumber(String key) {
        return this.numberValues.get(key);
    }

    public String getString(String key) {
        return this.stringValues.get(key);
    }

    public boolean hasBoolean(String key) {
        return this.boolValues.containsKey(key);
    }

    public boolean hasDate(String key) {
        return this.dateValues.containsKey(key);
    }

    public boolean hasNumber(String key) {
        return this.numberValues.containsKey(key);
    }

    public boolean hasString(String key) {
        return this.stringValues.containsKey(key);
    }

    /**
     * Stops at the first map that held the key. Because puts keep keys in one map at most, this
     * clears the key everywhere and returns its value, or null if none.
     */
    public Object remove(String key) {
        String stringValue = this.removeString(key);
        if (stringValue != null) {
            return stringValue;
        }

        Boolean boolValue = this.removeBoolean(key);
        if(boolValue != null) {
            return boolValue;
        }

        Number numberValue = this.removeNumber(key);
        if(numberValue != null) {
            return numberValue;
        }

        Date dateValue = this.removeDate(key);
        if(dateValue != null) {
            return dateValue;
        }

        return null;
    }

    public Boolean removeBoolean(String key) {
        Boolean boolValue = null;
        // An empty key is skipped before touching the map, so a null key never reaches
        // ConcurrentHashMap.
        if(!TextUtils.isEmpty(key) && this.boolValues.containsKey(key)) {
            boolValue = this.boolValues.remove(key);
        }
        return boolValue;
    }

    public Date removeDate(String key) {
        Date dateVal = null;
        if(!TextUtils.isEmpty(key) && this.dateValues.containsKey(key)) {
            dateVal = this.dateValues.remove(key);
        }
        return dateVal;
    }

    public Number removeNumber(String key) {
        Number number = null;
        if(!TextUtils.isEmpty(key) && this.numberValues.containsKey(key)) {
            number = this.numberValues.remove(key);
        }
        return number;
    }

    public String removeString(String key) {
        String string = null;
        if(!TextUtils.isEmpty(key)) {
            if (this.stringValues.containsKey(key)) {
                string = this.stringValues.remove(key);
            }
        }
        return string;
    }

    public interface ParamVisitor {
        void onBoolean(String key, Boolean value);

        void onNumber(String key, Number value);

        void onString(String key, String value);

        void onDate(String key, Date value);
    }
}

/*
 * Holds one hit record: String _index, _type and _id, a double _score that defaults to 0.0, and a
 * nested SourceBean. The accessors keep the leading underscores, as in get_id, and read or replace
 * each field without any checks.
 */
package com.telredex.linker.functional.common.ES;

public class HitsChildBean {
    private String _index;
    private String _type;
    private String _id;
    private double _score;
    private SourceBean _source;

    public String get_index() {
        return _index;
    }

    public void set_index(String _index) {
        this._index = _index;
    }

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public double get_score() {
        return _score;
    }

    public void set_score(double _score) {
        this._score = _score;
    }

    public SourceBean get_source() {
        return _source;
    }

    public void set_source(SourceBean _source) {
        this._source = _source;
    }
}

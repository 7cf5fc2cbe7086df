/*
 * Immutable holder of the id and up to three strings that MainActivity reads: the id to open a
 * category, and the name, translation and reference to build a row.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary.model;

/**
 * One row loaded from the database: a category (id and English title) or an entry (id, word,
 * synonyms and antonyms). The thumb, favorite flag and last text are not shown anywhere yet.
 */
public class NameItem {

    private final int mId;
    private final String mName;
    private final String mTranslation;
    private final String mReference;

    public NameItem(int id, String name, String thumb) {
        // Items made here carry only an id and a name; translation and reference stay null.
        this(id, false, name, null, null, null);
    }

    public NameItem(int id, boolean favorite, String name, String translation, String reference,
                    String other) {
        mId = id;
        mName = name;
        mTranslation = translation;
        mReference = reference;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getTranslation() {
        return mTranslation;
    }

    public String getReference() {
        return mReference;
    }
}

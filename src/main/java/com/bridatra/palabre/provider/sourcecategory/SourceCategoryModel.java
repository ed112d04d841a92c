package com.bridatra.palabre.provider.sourcecategory;

import com.bridatra.palabre.provider.base.BaseModel;

/**
 * List of the sources with theirs categories
 */
public interface SourceCategoryModel extends BaseModel {


    /**
     * Both ids are primitive longs. SourceCategoryCursor throws when either stored value is null.
     */
    long getSourceId();


    long getCategoryId();

}

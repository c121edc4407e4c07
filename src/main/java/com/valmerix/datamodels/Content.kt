package com.valmerix.datamodels

/** A content item; the list that holds it is never filled. */
class Content

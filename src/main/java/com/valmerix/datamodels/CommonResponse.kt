package com.valmerix.datamodels

/** The server's acknowledgement of a request that only records something; its callers read no member. */
class CommonResponse

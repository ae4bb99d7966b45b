/*
 * Abstract base type that declares no members of its own.
 */
package com.naver.login.network.request;

public abstract class QueryBuilderBase {
}

/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.zensavik.jdbc;

class ParameterMetaDataImpl$1 {}

/*
 * Abstract class with no members, usable only as a common base type.
 */
package com.jalrafen.bifrost.commons.model;

public abstract class ApiSubError {

}

/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.alsavo.auction.data.model.entity

class TaskEntity

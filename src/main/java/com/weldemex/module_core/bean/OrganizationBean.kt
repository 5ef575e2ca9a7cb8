/*
 * Wraps a nullable list of OrganizationData entries under the jigous field.
 */
package com.weldemex.module_core.bean

data class OrganizationBean constructor(val jigous: List<OrganizationData>?)

/*
 * Describes one data source: where its files live, which table and schema it maps to, how
 * partitions are read from the base path, timing and granularity strings, and an optional view
 * definition. Lombok @Data supplies accessors and toString, while the hand-written equals and
 * hashCode replace the generated ones and also include the inherited hypermedia links.
 */
package com.jalrafen.bifrost.commons.model;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.hateoas.RepresentationModel;

@Data
@Accessors(chain = true)
public class DataSourceDTO extends RepresentationModel<DataSourceDTO> {
    private int id;
    private String baseLocation;
    private String tableName;
    private String hiveSchemaName;
    private boolean appendDate;
    private String startDate;
    /**
     * Starts as an empty ArrayList so the appending setter below never meets null; the
     * Lombok-generated setPartitionDefinitionFromBasePath still replaces the list outright.
     */
    private List<String> partitionDefinitionFromBasePath = new ArrayList<>();

    // Appends to the current list rather than replacing it
    public DataSourceDTO setPartitionsDefinitionFromBasePath(List<String>partitionDefinitionFromBasePath){
        // Passing ["year"] and then ["month"] leaves [year, month]; a null argument makes addAll
        // throw NullPointerException.
        this.partitionDefinitionFromBasePath.addAll(partitionDefinitionFromBasePath);
        return this;
    }

    private String partitionDefinitionFromBasePathString;
    private String tableCreationGranularity;
    private String tableCreationDelta;
    private String dataDelta;
    private String timeZone;
    private String dataGranularity;
    private ViewCreationDTO viewCreation;
    private boolean successFileCheck;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataSourceDTO)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DataSourceDTO that = (DataSourceDTO) o;
        // Every field except successFileCheck is compared, so two sources that differ only in that
        // flag are equal; hashCode uses the same set of fields.
        return id == that.id && appendDate == that.appendDate && Objects.equal(baseLocation, that.baseLocation)
                && Objects.equal(tableName, that.tableName) && Objects.equal(hiveSchemaName, that.hiveSchemaName)
                && Objects.equal(startDate, that.startDate)
                && Objects.equal(partitionDefinitionFromBasePath, that.partitionDefinitionFromBasePath)
                && Objects.equal(partitionDefinitionFromBasePathString, that.partitionDefinitionFromBasePathString)
                && Objects.equal(tableCreationGranularity, that.tableCreationGranularity)
                && Objects.equal(tableCreationDelta, that.tableCreationDelta)
                && Objects.equal(dataDelta, that.dataDelta) && Objects.equal(timeZone, that.timeZone)
                && Objects.equal(dataGranularity, that.dataGranularity)
                && Objects.equal(viewCreation, that.viewCreation);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), id, baseLocation, tableName, hiveSchemaName, appendDate,
                startDate, partitionDefinitionFromBasePath, partitionDefinitionFromBasePathString,
                tableCreationGranularity, tableCreationDelta, dataDelta, timeZone, dataGranularity, viewCreation);
    }
}
